package com.qc31.gd_gps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_controller, built by ControllerFragmentInflater: the camera control buttons,
 * the locked and unlocked rows, the sound bar, the speed text and the five direction targets.
 */
public final class FragControllerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView irisOpenImage;

  @NonNull
  public final ImageView irisCloseImage;

  @NonNull
  public final ImageView focusNearImage;

  @NonNull
  public final ImageView focusFarImage;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final ImageView wiperImage;

  @NonNull
  public final ImageView wiperSwitchImage;

  @NonNull
  public final ImageView zoomInImage;

  @NonNull
  public final ImageView zoomOutImage;

  @NonNull
  public final LinearLayout unlockedLayout;

  @NonNull
  public final LinearLayout unlockedExtraLayout;

  @NonNull
  public final LinearLayout lockedLayout;

  @NonNull
  public final LinearLayout lockedExtraLayout;

  @NonNull
  public final AppCompatSeekBar sound;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View dragViewTop;

  @NonNull
  public final View dragViewLeft;

  @NonNull
  public final View dragViewCenter;

  @NonNull
  public final View dragViewRight;

  @NonNull
  public final View dragViewBottom;

  public FragControllerBinding(@NonNull CardView rootView,
      @NonNull ImageView irisOpenImage,
      @NonNull ImageView irisCloseImage,
      @NonNull ImageView focusNearImage,
      @NonNull ImageView focusFarImage,
      @NonNull ImageView lightImage,
      @NonNull ImageView wiperImage,
      @NonNull ImageView wiperSwitchImage,
      @NonNull ImageView zoomInImage,
      @NonNull ImageView zoomOutImage,
      @NonNull LinearLayout unlockedLayout,
      @NonNull LinearLayout unlockedExtraLayout,
      @NonNull LinearLayout lockedLayout,
      @NonNull LinearLayout lockedExtraLayout,
      @NonNull AppCompatSeekBar sound,
      @NonNull TextView tvProgress,
      @NonNull View dragViewTop,
      @NonNull View dragViewLeft,
      @NonNull View dragViewCenter,
      @NonNull View dragViewRight,
      @NonNull View dragViewBottom) {
    this.rootView = rootView;
    this.irisOpenImage = irisOpenImage;
    this.irisCloseImage = irisCloseImage;
    this.focusNearImage = focusNearImage;
    this.focusFarImage = focusFarImage;
    this.lightImage = lightImage;
    this.wiperImage = wiperImage;
    this.wiperSwitchImage = wiperSwitchImage;
    this.zoomInImage = zoomInImage;
    this.zoomOutImage = zoomOutImage;
    this.unlockedLayout = unlockedLayout;
    this.unlockedExtraLayout = unlockedExtraLayout;
    this.lockedLayout = lockedLayout;
    this.lockedExtraLayout = lockedExtraLayout;
    this.sound = sound;
    this.tvProgress = tvProgress;
    this.dragViewTop = dragViewTop;
    this.dragViewLeft = dragViewLeft;
    this.dragViewCenter = dragViewCenter;
    this.dragViewRight = dragViewRight;
    this.dragViewBottom = dragViewBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
