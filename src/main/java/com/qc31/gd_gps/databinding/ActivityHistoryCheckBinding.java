/*
 * Wraps the activity_history_check layout root, a LinearLayout, and exposes no child views, so
 * bind only checks and casts the root. Unlike the other bindings, its constructor is public, so an
 * instance can be built directly from an existing LinearLayout.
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

/**
 * 功能：轨迹查询页面
 */

public final class ActivityHistoryCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ActivityHistoryCheckBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCheckBinding bind(@NonNull View rootView) {
    // Apart from the cast, this is the only failure: a null root throws at once, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHistoryCheckBinding((LinearLayout) rootView);
  }
}
