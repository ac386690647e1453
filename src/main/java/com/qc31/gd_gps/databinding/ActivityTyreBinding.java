package com.qc31.gd_gps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.TyreView;

/**
 * Binds the tyre-pressure screen: the toolbar with its two buttons and title, and the 22 tyre
 * slots. It is built by app.ui.listeners.TyreBindingInflater.
 */
public final class ActivityTyreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TyreView tvTyre1;

  @NonNull
  public final TyreView tvTyre2;

  @NonNull
  public final TyreView tvTyre3;

  @NonNull
  public final TyreView tvTyre4;

  @NonNull
  public final TyreView tvTyre5;

  @NonNull
  public final TyreView tvTyre6;

  @NonNull
  public final TyreView tvTyre7;

  @NonNull
  public final TyreView tvTyre8;

  @NonNull
  public final TyreView tvTyre9;

  @NonNull
  public final TyreView tvTyre10;

  @NonNull
  public final TyreView tvTyre11;

  @NonNull
  public final TyreView tvTyre12;

  @NonNull
  public final TyreView tvTyre13;

  @NonNull
  public final TyreView tvTyre14;

  @NonNull
  public final TyreView tvTyre15;

  @NonNull
  public final TyreView tvTyre16;

  @NonNull
  public final TyreView tvTyre17;

  @NonNull
  public final TyreView tvTyre18;

  @NonNull
  public final TyreView tvTyre19;

  @NonNull
  public final TyreView tvTyre20;

  @NonNull
  public final TyreView tvTyre21;

  @NonNull
  public final TyreView tvTyre22;

  @NonNull
  public final TextView titleText;

  public ActivityTyreBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton, @NonNull FrameLayout toolbar,
      @NonNull TyreView tvTyre1,
      @NonNull TyreView tvTyre2,
      @NonNull TyreView tvTyre3,
      @NonNull TyreView tvTyre4,
      @NonNull TyreView tvTyre5,
      @NonNull TyreView tvTyre6,
      @NonNull TyreView tvTyre7,
      @NonNull TyreView tvTyre8,
      @NonNull TyreView tvTyre9,
      @NonNull TyreView tvTyre10,
      @NonNull TyreView tvTyre11,
      @NonNull TyreView tvTyre12,
      @NonNull TyreView tvTyre13,
      @NonNull TyreView tvTyre14,
      @NonNull TyreView tvTyre15,
      @NonNull TyreView tvTyre16,
      @NonNull TyreView tvTyre17,
      @NonNull TyreView tvTyre18,
      @NonNull TyreView tvTyre19,
      @NonNull TyreView tvTyre20,
      @NonNull TyreView tvTyre21,
      @NonNull TyreView tvTyre22,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.toolbar = toolbar;
    this.tvTyre1 = tvTyre1;
    this.tvTyre2 = tvTyre2;
    this.tvTyre3 = tvTyre3;
    this.tvTyre4 = tvTyre4;
    this.tvTyre5 = tvTyre5;
    this.tvTyre6 = tvTyre6;
    this.tvTyre7 = tvTyre7;
    this.tvTyre8 = tvTyre8;
    this.tvTyre9 = tvTyre9;
    this.tvTyre10 = tvTyre10;
    this.tvTyre11 = tvTyre11;
    this.tvTyre12 = tvTyre12;
    this.tvTyre13 = tvTyre13;
    this.tvTyre14 = tvTyre14;
    this.tvTyre15 = tvTyre15;
    this.tvTyre16 = tvTyre16;
    this.tvTyre17 = tvTyre17;
    this.tvTyre18 = tvTyre18;
    this.tvTyre19 = tvTyre19;
    this.tvTyre20 = tvTyre20;
    this.tvTyre21 = tvTyre21;
    this.tvTyre22 = tvTyre22;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
