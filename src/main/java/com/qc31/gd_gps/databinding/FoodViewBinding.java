/*
 * Wraps the food_view layout, whose FrameLayout root has no child views exposed through fields.
 * inflate creates the root and bind only checks it for null and casts it, so the binding carries
 * nothing but getRoot.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

public final class FoodViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FoodViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView call below when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.food_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FoodViewBinding((FrameLayout) rootView);
  }
}
