/*
 * Exposes the two LeftRightTextView rows of the head_video_stats layout, which has a LinearLayout
 * root. inflate produces the tree and passes it to bind. bind finds lrTvVideoFlowTotal first, then
 * lrTvVideoLong, and throws naming whichever is absent first, so neither field is null on a
 * returned object.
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

public final class HeadVideoStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvVideoFlowTotal;

  @NonNull
  public final LeftRightTextView lrTvVideoLong;

  private HeadVideoStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvVideoFlowTotal, @NonNull LeftRightTextView lrTvVideoLong) {
    this.rootView = rootView;
    this.lrTvVideoFlowTotal = lrTvVideoFlowTotal;
    this.lrTvVideoLong = lrTvVideoLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadVideoStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadVideoStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching here lets the root take the parent's layout params,
    // while the choice to attach stays with the caller.
    View root = inflater.inflate(R.layout.head_video_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadVideoStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lrTvVideoFlowTotal;
      LeftRightTextView lrTvVideoFlowTotal = ViewBindings.findChildViewById(rootView, id);
      if (lrTvVideoFlowTotal == null) {
        break missingId;
      }

      id = R.id.lrTvVideoLong;
      LeftRightTextView lrTvVideoLong = ViewBindings.findChildViewById(rootView, id);
      if (lrTvVideoLong == null) {
        break missingId;
      }

      return new HeadVideoStatsBinding((LinearLayout) rootView, lrTvVideoFlowTotal, lrTvVideoLong);
    }
    // id is whatever was assigned just before the failing check. If both views are missing, only
    // lrTvVideoFlowTotal is reported, because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
