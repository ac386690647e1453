/*
 * Holds typed references to the twelve child views of the real_video layout, whose root must be a
 * RelativeLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * can also wrap a tree inflated elsewhere: it resolves every child by id and hands the full set to
 * the private constructor. If any id is not found, bind throws a NullPointerException naming that
 * id rather than returning a partial binding. All fields are final, so a binding stays tied to the
 * views it was built with.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import moe.codeest.enviews.ENDownloadView;

/**
 * Implementing ViewBinding lets callers reach the root through getRoot as well as through the
 * named child fields.
 */
public final class RealVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivSwitchVoice;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * A download-style indicator from the enviews library, held separately from the plain
   * loadingProgress ProgressBar.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSwitchScale;

  @NonNull
  public final TextView tvSwitchStream;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter only after
   * each lookup has succeeded.
   */
  private RealVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView fullscreen, @NonNull ImageView ivSwitchVoice,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer, @NonNull TextView title,
      @NonNull TextView tvSwitchScale, @NonNull TextView tvSwitchStream) {
    this.rootView = rootView;
    this.back = back;
    this.fullscreen = fullscreen;
    this.ivSwitchVoice = ivSwitchVoice;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.loadingProgress = loadingProgress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.tvSwitchScale = tvSwitchScale;
    this.tvSwitchStream = tvSwitchStream;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params for
    // the root, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.real_video, parent, false);
    if (attachToParent) {
      // With attachToParent true this dereferences parent, so a non-null parent is required in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealVideoBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup searches below rootView, so a matching id on the root itself is not found.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ivSwitchVoice;
      ImageView ivSwitchVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVoice == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSwitchScale;
      TextView tvSwitchScale = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchScale == null) {
        break missingId;
      }

      id = R.id.tvSwitchStream;
      TextView tvSwitchStream = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStream == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even when all twelve children were found.
      return new RealVideoBinding((RelativeLayout) rootView, back, fullscreen, ivSwitchVoice,
          layoutBottom, layoutTop, loading, loadingProgress, start, surfaceContainer, title,
          tvSwitchScale, tvSwitchStream);
    }
    // id still holds the last id assigned, which is the one that failed. For example, if back
    // through start (eight views) are found, the message names the surface_container id, whatever
    // the later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
