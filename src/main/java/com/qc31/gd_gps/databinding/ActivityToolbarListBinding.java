/*
 * Wraps the activity_toolbar_list layout in a ViewBinding that exposes only its LinearLayout root.
 * The inflate overloads inflate the layout and funnel into bind, which checks for null and casts.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

public final class ActivityToolbarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityToolbarListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. If attachToParent is true, addView runs on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_toolbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarListBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView. This happens
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityToolbarListBinding((LinearLayout) rootView);
  }
}
