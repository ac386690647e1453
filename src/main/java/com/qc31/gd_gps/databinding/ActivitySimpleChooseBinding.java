/*
 * Binds the activity_simple_choose layout, a LinearLayout root with the TextViews tvSimpleReset
 * and tvSimpleSure, to typed fields. inflate inflates the layout and optionally attaches it before
 * passing the root to bind. bind finds both children by ID and throws, naming the first one that
 * is missing.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivitySimpleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSimpleReset;

  @NonNull
  public final TextView tvSimpleSure;

  private ActivitySimpleChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSimpleReset, @NonNull TextView tvSimpleSure) {
    this.rootView = rootView;
    this.tvSimpleReset = tvSimpleReset;
    this.tvSimpleSure = tvSimpleSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout parameters.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_simple_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleChooseBinding bind(@NonNull View rootView) {
    int id;
    // tvSimpleReset is checked first, so if both views are missing the exception names
    // tvSimpleReset only.
    missingId: {
      id = R.id.tvSimpleReset;
      TextView tvSimpleReset = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleReset == null) {
        break missingId;
      }

      id = R.id.tvSimpleSure;
      TextView tvSimpleSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySimpleChooseBinding((LinearLayout) rootView, tvSimpleReset, tvSimpleSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
