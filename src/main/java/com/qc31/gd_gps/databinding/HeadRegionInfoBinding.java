/*
 * Gives typed access to the four LeftRightTextView rows of the head_region_info layout, whose root
 * must be a FrameLayout. Both inflate overloads build the view tree and then pass it to bind. bind
 * can also be called on a tree inflated elsewhere. It resolves the rows in a fixed order and stops
 * at the first one that is absent, throwing an exception that names its id, so a returned binding
 * always has every field filled.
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

public final class HeadRegionInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvInfoEndTime;

  @NonNull
  public final LeftRightTextView lrTvInfoLongTime;

  @NonNull
  public final LeftRightTextView lrTvInfoStartTime;

  @NonNull
  public final LeftRightTextView lrTvInfoTimes;

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null
   * views.
   */
  private HeadRegionInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LeftRightTextView lrTvInfoEndTime, @NonNull LeftRightTextView lrTvInfoLongTime,
      @NonNull LeftRightTextView lrTvInfoStartTime, @NonNull LeftRightTextView lrTvInfoTimes) {
    this.rootView = rootView;
    this.lrTvInfoEndTime = lrTvInfoEndTime;
    this.lrTvInfoLongTime = lrTvInfoLongTime;
    this.lrTvInfoStartTime = lrTvInfoStartTime;
    this.lrTvInfoTimes = lrTvInfoTimes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRegionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRegionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params, and attaching happens
    // afterwards through addView. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.head_region_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRegionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lrTvInfoEndTime;
      LeftRightTextView lrTvInfoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvInfoEndTime == null) {
        break missingId;
      }

      id = R.id.lrTvInfoLongTime;
      LeftRightTextView lrTvInfoLongTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvInfoLongTime == null) {
        break missingId;
      }

      id = R.id.lrTvInfoStartTime;
      LeftRightTextView lrTvInfoStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvInfoStartTime == null) {
        break missingId;
      }

      id = R.id.lrTvInfoTimes;
      LeftRightTextView lrTvInfoTimes = ViewBindings.findChildViewById(rootView, id);
      if (lrTvInfoTimes == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here even though every row was found.
      return new HeadRegionInfoBinding((FrameLayout) rootView, lrTvInfoEndTime, lrTvInfoLongTime,
          lrTvInfoStartTime, lrTvInfoTimes);
    }
    // Only reached by a break, so id still holds the first failed lookup. For example, if
    // lrTvInfoEndTime exists but lrTvInfoLongTime does not, the message names
    // R.id.lrTvInfoLongTime in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
