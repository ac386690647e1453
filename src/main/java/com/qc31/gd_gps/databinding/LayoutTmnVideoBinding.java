/*
 * Gives typed access to the fourteen child views of the layout_tmn_video layout, whose root must
 * be a RelativeLayout. The two inflate methods funnel into bind, which can also take a view
 * inflated elsewhere. bind finds the children one by one, in alphabetical order of their IDs, and
 * throws at the first that is absent. Only when every lookup succeeds does it build the binding
 * through the private constructor, so each public field is non-null for the life of the binding.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutTmnVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitchVoice;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Held as ENDownloadView; a view with this ID of another class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  /**
   * A second loading view, of plain ProgressBar type, kept alongside loading; both must exist in
   * the layout.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * Held as an ImageView, so the layout must declare tvBack as an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvSwitchScale;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTmnMultiple;

  @NonNull
  public final TextView tvTmnPlayOperate;

  @NonNull
  public final TextView tvTmnTime;

  /**
   * Typed as AppCompatSeekBar, which is stricter than SeekBar: a plain SeekBar with this ID fails
   * the cast in bind.
   */
  @NonNull
  public final AppCompatSeekBar videoProgress;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LayoutTmnVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSwitchVoice,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView startPlay, @NonNull FrameLayout surfaceContainer,
      @NonNull ImageView tvBack, @NonNull TextView tvSwitchScale, @NonNull TextView tvTitle,
      @NonNull TextView tvTmnMultiple, @NonNull TextView tvTmnPlayOperate,
      @NonNull TextView tvTmnTime, @NonNull AppCompatSeekBar videoProgress) {
    this.rootView = rootView;
    this.ivSwitchVoice = ivSwitchVoice;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.loadingProgress = loadingProgress;
    this.startPlay = startPlay;
    this.surfaceContainer = surfaceContainer;
    this.tvBack = tvBack;
    this.tvSwitchScale = tvSwitchScale;
    this.tvTitle = tvTitle;
    this.tvTmnMultiple = tvTmnMultiple;
    this.tvTmnPlayOperate = tvTmnPlayOperate;
    this.tvTmnTime = tvTmnTime;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTmnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTmnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the attachment, if requested, happens through the
    // explicit addView. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tmn_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTmnVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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
        // Example: if ivSwitchVoice and layout_bottom are present but layout_top is not, id holds
        // R.id.layout_top when this break jumps to the throw.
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

      id = R.id.startPlay;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvSwitchScale;
      TextView tvSwitchScale = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchScale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTmnMultiple;
      TextView tvTmnMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvTmnMultiple == null) {
        break missingId;
      }

      id = R.id.tvTmnPlayOperate;
      TextView tvTmnPlayOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvTmnPlayOperate == null) {
        break missingId;
      }

      id = R.id.tvTmnTime;
      TextView tvTmnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTmnTime == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      AppCompatSeekBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check and throws ClassCastException for any other root
      // type.
      return new LayoutTmnVideoBinding((RelativeLayout) rootView, ivSwitchVoice, layoutBottom,
          layoutTop, loading, loadingProgress, startPlay, surfaceContainer, tvBack, tvSwitchScale,
          tvTitle, tvTmnMultiple, tvTmnPlayOperate, tvTmnTime, videoProgress);
    }
    // id always holds the ID of the lookup that failed, because each step sets id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
