/*
 * Binds the activity_platform_video layout, which has a FrameLayout root holding a PlatFormVideo
 * view and a TextView, unlike the LinearLayout roots of the neighbouring bindings. inflate builds
 * the tree and calls bind. bind finds both children in order and returns a binding, or throws a
 * NullPointerException naming the first missing id.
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
import com.qc31.gd_gps.ui.video.PlatFormVideo;

public final class ActivityPlatformVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlatFormVideo pfVideo;

  @NonNull
  public final TextView tvTmnVideoToast;

  private ActivityPlatformVideoBinding(@NonNull FrameLayout rootView,
      @NonNull PlatFormVideo pfVideo, @NonNull TextView tvTmnVideoToast) {
    this.rootView = rootView;
    this.pfVideo = pfVideo;
    this.tvTmnVideoToast = tvTmnVideoToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.activity_platform_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    missingId: {
      id = R.id.pfVideo;
      PlatFormVideo pfVideo = ViewBindings.findChildViewById(rootView, id);
      if (pfVideo == null) {
        break missingId;
      }

      // Reached only once pfVideo has been found; if both views are missing, the message names
      // pfVideo.
      id = R.id.tvTmnVideoToast;
      TextView tvTmnVideoToast = ViewBindings.findChildViewById(rootView, id);
      if (tvTmnVideoToast == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, matching the type getRoot returns; a root of another
      // type throws ClassCastException.
      return new ActivityPlatformVideoBinding((FrameLayout) rootView, pfVideo, tvTmnVideoToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
