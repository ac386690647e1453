/*
 * Binds the activity_region_info layout, a LinearLayout root with two LeftRightTextView rows.
 * inflate creates the tree from the layout resource and then calls bind, which finds both rows by
 * id and builds the binding through the private constructor. If either row cannot be found, bind
 * throws instead of returning a partly filled binding.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivityRegionInfoBinding implements ViewBinding {
  /**
   * Stored privately and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvInfoLong;

  @NonNull
  public final LeftRightTextView lrTvInfoTime;

  private ActivityRegionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvInfoLong, @NonNull LeftRightTextView lrTvInfoTime) {
    this.rootView = rootView;
    this.lrTvInfoLong = lrTvInfoLong;
    this.lrTvInfoTime = lrTvInfoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked for, so the layout's root is what gets
    // returned and bound.
    View root = inflater.inflate(R.layout.activity_region_info, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The break keeps id at the first view that was not found. If lrTvInfoLong is missing,
    // lrTvInfoTime is never looked up.
    missingId: {
      id = R.id.lrTvInfoLong;
      LeftRightTextView lrTvInfoLong = ViewBindings.findChildViewById(rootView, id);
      if (lrTvInfoLong == null) {
        break missingId;
      }

      id = R.id.lrTvInfoTime;
      LeftRightTextView lrTvInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvInfoTime == null) {
        break missingId;
      }

      // Reached only when both rows were found; a root that is not a LinearLayout raises
      // ClassCastException here.
      return new ActivityRegionInfoBinding((LinearLayout) rootView, lrTvInfoLong, lrTvInfoTime);
    }
    // getResourceName turns the id back into its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
