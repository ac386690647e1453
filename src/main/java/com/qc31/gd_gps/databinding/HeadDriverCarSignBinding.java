/*
 * Binds the head_driver_car_sign layout: a FrameLayout root and two LeftRightTextView children.
 * inflate builds the tree and calls bind. bind finds both children by ID and, if either is absent,
 * throws NullPointerException with the name of the first missing ID.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class HeadDriverCarSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name is camel-cased, but bind looks this view up as R.id.lr_tv_sign_mile. Renaming
   * the XML ID means changing that lookup as well as the field.
   */
  @NonNull
  public final LeftRightTextView lrTvSignMile;

  @NonNull
  public final LeftRightTextView lrTvSignTime;

  private HeadDriverCarSignBinding(@NonNull FrameLayout rootView,
      @NonNull LeftRightTextView lrTvSignMile, @NonNull LeftRightTextView lrTvSignTime) {
    this.rootView = rootView;
    this.lrTvSignMile = lrTvSignMile;
    this.lrTvSignTime = lrTvSignTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDriverCarSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDriverCarSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below attaches the root when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.head_driver_car_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDriverCarSignBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress. For example, it holds R.id.lr_tv_sign_time when the
    // first view was found and the second was not, so the message after the block names it.
    int id;
    missingId: {
      id = R.id.lr_tv_sign_mile;
      LeftRightTextView lrTvSignMile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvSignMile == null) {
        break missingId;
      }

      id = R.id.lr_tv_sign_time;
      LeftRightTextView lrTvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvSignTime == null) {
        break missingId;
      }

      return new HeadDriverCarSignBinding((FrameLayout) rootView, lrTvSignMile, lrTvSignTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
