/*
 * Wraps the arrears layout, which has no child views bound by id, so the binding holds only its
 * LinearLayout root. The inflate overloads feed bind, which only checks for null and casts.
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

public final class ActivityArrearsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityArrearsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_arrears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrearsBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case rejected, reported as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityArrearsBinding((LinearLayout) rootView);
  }
}
