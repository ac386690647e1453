/*
 * Binds the head_acc_info layout: a FrameLayout root holding four LeftRightTextView children.
 * inflate builds the tree and calls bind. bind locates the four views by ID in order and throws
 * NullPointerException naming the first one absent, so a returned binding always has all four
 * fields set.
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

public final class HeadAccInfoBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LeftRightTextView. The view with this ID in the layout must be that class, or the
   * assignment in bind fails with ClassCastException; the same holds for the other three fields.
   */
  @NonNull
  public final LeftRightTextView ltTvAccCloseLong;

  @NonNull
  public final LeftRightTextView ltTvAccOpenLong;

  @NonNull
  public final LeftRightTextView ltTvAccPercent;

  @NonNull
  public final LeftRightTextView ltTvAccStatsTime;

  private HeadAccInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LeftRightTextView ltTvAccCloseLong, @NonNull LeftRightTextView ltTvAccOpenLong,
      @NonNull LeftRightTextView ltTvAccPercent, @NonNull LeftRightTextView ltTvAccStatsTime) {
    this.rootView = rootView;
    this.ltTvAccCloseLong = ltTvAccCloseLong;
    this.ltTvAccOpenLong = ltTvAccOpenLong;
    this.ltTvAccPercent = ltTvAccPercent;
    this.ltTvAccStatsTime = ltTvAccStatsTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadAccInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadAccInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. parent, if given,
    // supplies layout params, and it must be non-null when attachToParent is true because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.head_acc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadAccInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path after the labelled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.ltTvAccCloseLong;
      LeftRightTextView ltTvAccCloseLong = ViewBindings.findChildViewById(rootView, id);
      if (ltTvAccCloseLong == null) {
        break missingId;
      }

      id = R.id.ltTvAccOpenLong;
      LeftRightTextView ltTvAccOpenLong = ViewBindings.findChildViewById(rootView, id);
      if (ltTvAccOpenLong == null) {
        break missingId;
      }

      id = R.id.ltTvAccPercent;
      LeftRightTextView ltTvAccPercent = ViewBindings.findChildViewById(rootView, id);
      if (ltTvAccPercent == null) {
        break missingId;
      }

      id = R.id.ltTvAccStatsTime;
      LeftRightTextView ltTvAccStatsTime = ViewBindings.findChildViewById(rootView, id);
      if (ltTvAccStatsTime == null) {
        break missingId;
      }

      return new HeadAccInfoBinding((FrameLayout) rootView, ltTvAccCloseLong, ltTvAccOpenLong,
          ltTvAccPercent, ltTvAccStatsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
