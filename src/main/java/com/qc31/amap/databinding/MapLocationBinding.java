package com.qc31.amap.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout/map_location, looked up and handed in by its inflater.
 */
public final class MapLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView rv;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final TextView timeText;

  public MapLocationBinding(@NonNull CardView rootView,
      @NonNull ImageView iconView,
      @NonNull ImageView rv,
      @NonNull ImageView icon1,
      @NonNull ImageView icon2,
      @NonNull ImageView icon3,
      @NonNull LinearLayout panel,
      @NonNull RelativeLayout mapContainer,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.rv = rv;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.panel = panel;
    this.mapContainer = mapContainer;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /** The same views under the names the car map fragment uses. */
  @NonNull
  public ImageView getTitleView() {
    return iconView;
  }

  @NonNull
  public ImageView getExpandButton() {
    return rv;
  }

  @NonNull
  public ImageView getRefreshButton() {
    return icon1;
  }

  @NonNull
  public ImageView getCloseButton() {
    return icon2;
  }

  @NonNull
  public ImageView getLoadingIcon() {
    return icon3;
  }

  @NonNull
  public ImageView getLoadingOverlay() {
    return icon3;
  }

  @NonNull
  public RelativeLayout getInfoLayout() {
    return mapContainer;
  }
}
