/*
 * Binds the activity_history_tmn_video layout, whose root is a FrameLayout rather than a
 * LinearLayout, and exposes a HistoryTmnVideo view and a TextView. bind resolves the two children
 * by id below the root and builds the instance once both exist. getRoot returns the FrameLayout
 * type, so callers get the root without a cast.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.video.HistoryTmnVideo;

/**
 * 功能：历史视频页面
 */

public final class ActivityHistoryTmnVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HistoryTmnVideo hTmnVideo;

  @NonNull
  public final TextView tvTmnVideoToast;

  private ActivityHistoryTmnVideoBinding(@NonNull FrameLayout rootView,
      @NonNull HistoryTmnVideo hTmnVideo, @NonNull TextView tvTmnVideoToast) {
    this.rootView = rootView;
    this.hTmnVideo = hTmnVideo;
    this.tvTmnVideoToast = tvTmnVideoToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryTmnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryTmnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only contributes layout parameters. The addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_tmn_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTmnVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The HistoryTmnVideo lookup runs first. If it is missing, the TextView is never searched
      // and the error names R.id.hTmnVideo.
      id = R.id.hTmnVideo;
      HistoryTmnVideo hTmnVideo = ViewBindings.findChildViewById(rootView, id);
      if (hTmnVideo == null) {
        break missingId;
      }

      id = R.id.tvTmnVideoToast;
      TextView tvTmnVideoToast = ViewBindings.findChildViewById(rootView, id);
      if (tvTmnVideoToast == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ActivityHistoryTmnVideoBinding((FrameLayout) rootView, hTmnVideo, tvTmnVideoToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
