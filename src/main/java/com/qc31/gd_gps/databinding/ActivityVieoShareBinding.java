/*
 * Binds the activity_vieo_share layout, whose root view is itself a ControlVideo. inflate builds
 * the view and passes it to bind. bind rejects null and stores the same root object both as the
 * root and as the public mControlVideo field.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.video.ControlVideo;

public final class ActivityVieoShareBinding implements ViewBinding {
  @NonNull
  private final ControlVideo rootView;

  /**
   * This field refers to the same object that getRoot returns, not to a child view.
   */
  @NonNull
  public final ControlVideo mControlVideo;

  private ActivityVieoShareBinding(@NonNull ControlVideo rootView,
      @NonNull ControlVideo mControlVideo) {
    this.rootView = rootView;
    this.mControlVideo = mControlVideo;
  }

  @Override
  @NonNull
  public ControlVideo getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVieoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVieoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and addView attaches the view afterwards. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vieo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVieoShareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here, because the root itself is the ControlVideo. The cast throws
    // ClassCastException if the layout root is any other type.
    ControlVideo mControlVideo = (ControlVideo) rootView;

    return new ActivityVieoShareBinding((ControlVideo) rootView, mControlVideo);
  }
}
