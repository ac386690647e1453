/*
 * Wraps the head_stop_mile layout, a LinearLayout containing an included sub-layout and two
 * LeftRightTextView rows. The included part is exposed as its own ItemDayMileBinding rather than
 * as a bare view, built inside bind from the view found under include_stop_mile. inflate and bind
 * follow the usual path of inflate, then bind. The first id that cannot be resolved is reported in
 * the thrown exception.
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

public final class HeadStopMileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; its root is the view found under
   * R.id.include_stop_mile.
   */
  @NonNull
  public final ItemDayMileBinding includeStopMile;

  @NonNull
  public final LeftRightTextView lrTvInfoLong;

  @NonNull
  public final LeftRightTextView lrTvInfoTime;

  private HeadStopMileBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDayMileBinding includeStopMile, @NonNull LeftRightTextView lrTvInfoLong,
      @NonNull LeftRightTextView lrTvInfoTime) {
    this.rootView = rootView;
    this.includeStopMile = includeStopMile;
    this.lrTvInfoLong = lrTvInfoLong;
    this.lrTvInfoTime = lrTvInfoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadStopMileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadStopMileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_stop_mile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadStopMileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_stop_mile;
      // Fetched as a plain View because only its presence is checked here; the nested binding
      // resolves the typed children.
      View includeStopMile = ViewBindings.findChildViewById(rootView, id);
      if (includeStopMile == null) {
        break missingId;
      }
      // The included layout is bound in the middle of the sequence, before the two rows below are
      // checked.
      ItemDayMileBinding binding_includeStopMile = ItemDayMileBinding.bind(includeStopMile);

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

      // The cast requires the inflated root to be a LinearLayout.
      return new HeadStopMileBinding((LinearLayout) rootView, binding_includeStopMile, lrTvInfoLong,
          lrTvInfoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
