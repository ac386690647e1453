package com.qc31.amap.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the one-car map tab's views (layout map_car). app.gps.detail.MapCarBindingInflater
 * inflates the layout and looks the views up.
 */
public final class FragmentMapCar2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLess;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivToggleLegend;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView tvZoomLevel;

  public FragmentMapCar2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivLess, @NonNull ImageView ivLocate, @NonNull ImageView ivMenu,
      @NonNull ImageView ivMore, @NonNull ImageView ivToggleLegend, @NonNull ImageView ivUp,
      @NonNull RelativeLayout mainView, @NonNull TextView tvZoomLevel) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLess = ivLess;
    this.ivLocate = ivLocate;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.ivToggleLegend = ivToggleLegend;
    this.ivUp = ivUp;
    this.mainView = mainView;
    this.tvZoomLevel = tvZoomLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
