/*
 * Gives typed access to the twelve child views of the layout_platform_video layout, whose root
 * must be a RelativeLayout. Both inflate methods end in bind, and bind can also be handed a view
 * that is already inflated. bind looks up each child under the root, throws on the first one that
 * is absent, and otherwise passes every view to the private constructor. As a result, a binding
 * that gets built never holds a null field.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutPlatformVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivSwitchVoice;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed as ENDownloadView from the enviews library, so the layout's loading view must be of that
   * class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSwitchScale;

  /**
   * Private, so bind is the only caller, and it has already checked every argument for null.
   */
  private LayoutPlatformVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView current, @NonNull ImageView ivSwitchVoice,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvSwitchScale) {
    this.rootView = rootView;
    this.back = back;
    this.current = current;
    this.ivSwitchVoice = ivSwitchVoice;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvSwitchScale = tvSwitchScale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatformVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatformVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the view is added by hand below. A true flag with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_platform_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlatformVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        // Leaves the labeled block with id still set to R.id.back, skipping the return and landing
        // on the throw.
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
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

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvSwitchScale;
      TextView tvSwitchScale = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchScale == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new LayoutPlatformVideoBinding((RelativeLayout) rootView, back, current,
          ivSwitchVoice, layoutBottom, layoutTop, loading, progress, start, surfaceContainer, title,
          total, tvSwitchScale);
    }
    // Turns the last tried ID into its full resource name in package:id/entry form. For example,
    // if back is found and current is absent, the message ends in id/current.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
