/*
 * Binds activity_media_info, exposing its LinearLayout root and two RadioButtons as final fields.
 * inflate builds the layout and passes it to bind, which finds both buttons by id and throws,
 * naming the first one absent.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityMediaInfoBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final RadioButton rdbMediaPhoto;

@NonNull
public final RadioButton rdbMediaVideo;

private ActivityMediaInfoBinding(@NonNull LinearLayout rootView,
    @NonNull RadioButton rdbMediaPhoto, @NonNull RadioButton rdbMediaVideo) {
  this.rootView = rootView;
  this.rdbMediaPhoto = rdbMediaPhoto;
  this.rdbMediaVideo = rdbMediaVideo;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMediaInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout parameters; attachToParent true with a null parent throws
  // NullPointerException below.
  View root = inflater.inflate(R.layout.activity_media_info, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMediaInfoBinding bind(@NonNull View rootView) {
  int id;
  // If rdbMediaPhoto is absent, the second lookup never runs, so the message names rdbMediaPhoto
  // even when rdbMediaVideo is missing too.
  missingId: {
    id = R.id.rdbMediaPhoto;
    RadioButton rdbMediaPhoto = ViewBindings.findChildViewById(rootView, id);
    if (rdbMediaPhoto == null) {
      break missingId;
    }

    id = R.id.rdbMediaVideo;
    RadioButton rdbMediaVideo = ViewBindings.findChildViewById(rootView, id);
    if (rdbMediaVideo == null) {
      break missingId;
    }

    // Reached only with both buttons found; the root is cast unchecked, so a root that is not a
    // LinearLayout throws ClassCastException.
    return new ActivityMediaInfoBinding((LinearLayout) rootView, rdbMediaPhoto, rdbMediaVideo);
  }
  // Resolves the id to its name so the message says which button is missing.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
