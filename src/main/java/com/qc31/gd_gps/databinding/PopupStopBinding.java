package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/** Binds popup_stop: the full-screen stop overlay with its moving stop icon. */
public final class PopupStopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stopIconView;

  private PopupStopBinding(@NonNull FrameLayout rootView, @NonNull ImageView stopIconView) {
    this.rootView = rootView;
    this.stopIconView = stopIconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStopBinding bind(@NonNull View rootView) {
    ImageView stopIconView = ViewBindings.findChildViewById(rootView, R.id.stopIconView);
    if (stopIconView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.stopIconView)));
    }
    return new PopupStopBinding((FrameLayout) rootView, stopIconView);
  }
}
