/*
 * Wraps the activity_choose_car layout and exposes only its root LinearLayout, through getRoot.
 * inflate creates the layout and attaches it to a parent only when asked, and bind casts the root
 * after a null check.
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

public final class ActivityChooseCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityChooseCarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the inflated root is returned; a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_choose_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCarBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new ActivityChooseCarBinding((LinearLayout) rootView);
  }
}
