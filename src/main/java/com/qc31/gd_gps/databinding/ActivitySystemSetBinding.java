/*
 * Holds typed references to three switch images and two text views from the activity_system_set
 * layout, all found under a LinearLayout root. Both inflate overloads inflate the layout and hand
 * the result to bind, which looks up each view by id in a fixed order. The private constructor
 * runs only after every lookup has succeeded, so each public field is non-null. If any view is
 * missing, bind throws before any binding object exists.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivitySystemSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitchAlarm;

  @NonNull
  public final ImageView ivSwitchFilter;

  @NonNull
  public final ImageView ivSwitchFinger;

  @NonNull
  public final TextView tvDefineView;

  @NonNull
  public final TextView tvSetModifyPwd;

  private ActivitySystemSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSwitchAlarm, @NonNull ImageView ivSwitchFilter,
      @NonNull ImageView ivSwitchFinger, @NonNull TextView tvDefineView,
      @NonNull TextView tvSetModifyPwd) {
    this.rootView = rootView;
    this.ivSwitchAlarm = ivSwitchAlarm;
    this.ivSwitchFilter = ivSwitchFilter;
    this.ivSwitchFinger = ivSwitchFinger;
    this.tvDefineView = tvDefineView;
    this.tvSetModifyPwd = tvSetModifyPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens through addView. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor. Only the first missing view in this order is reported. For example, if
    // ivSwitchFilter is absent, id still holds R.id.ivSwitchFilter when the break happens.
    missingId: {
      id = R.id.ivSwitchAlarm;
      ImageView ivSwitchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAlarm == null) {
        break missingId;
      }

      id = R.id.ivSwitchFilter;
      ImageView ivSwitchFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFilter == null) {
        break missingId;
      }

      id = R.id.ivSwitchFinger;
      ImageView ivSwitchFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFinger == null) {
        break missingId;
      }

      id = R.id.tvDefineView;
      TextView tvDefineView = ViewBindings.findChildViewById(rootView, id);
      if (tvDefineView == null) {
        break missingId;
      }

      id = R.id.tvSetModifyPwd;
      TextView tvSetModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetModifyPwd == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned a view. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySystemSetBinding((LinearLayout) rootView, ivSwitchAlarm, ivSwitchFilter,
          ivSwitchFinger, tvDefineView, tvSetModifyPwd);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
