/*
 * Binds the head_normal_info layout: a LinearLayout root and four LeftRightTextView children.
 * Either inflate overload builds the tree from R.layout.head_normal_info and hands the root to
 * bind. bind finds the children by ID in field order and builds the binding only when all four
 * exist. Otherwise it throws NullPointerException naming the first missing ID.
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

public final class HeadNormalInfoBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout; a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvInfoEndTime;

  @NonNull
  public final LeftRightTextView lrTvInfoLongTime;

  @NonNull
  public final LeftRightTextView lrTvInfoStartTime;

  @NonNull
  public final LeftRightTextView lrTvInfoTimes;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. All four view
   * parameters share one type, so their order must match the call in bind.
   */
  private HeadNormalInfoBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadNormalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadNormalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root, not parent, is returned and bound. addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_normal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadNormalInfoBinding bind(@NonNull View rootView) {
    // After a break, id still names the failed lookup, for example R.id.lrTvInfoLongTime when only
    // that view is missing.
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

      return new HeadNormalInfoBinding((LinearLayout) rootView, lrTvInfoEndTime, lrTvInfoLongTime,
          lrTvInfoStartTime, lrTvInfoTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
