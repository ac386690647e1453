/*
 * Wraps the include_map_plate_traffic layout as typed fields: one ImageView, ivCarTraffic, and
 * three TextViews, tvCarCarShow, tvCarCarState and tvCarMapState. inflate adds the layout's views
 * straight into the supplied parent and binds against that parent, which getRoot then returns.
 * bind looks the four views up in declaration order and returns an instance only when every one is
 * found.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeMapPlateTrafficBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCarTraffic;

  @NonNull
  public final TextView tvCarCarShow;

  @NonNull
  public final TextView tvCarCarState;

  @NonNull
  public final TextView tvCarMapState;

  private IncludeMapPlateTrafficBinding(@NonNull View rootView, @NonNull ImageView ivCarTraffic,
      @NonNull TextView tvCarCarShow, @NonNull TextView tvCarCarState,
      @NonNull TextView tvCarMapState) {
    this.rootView = rootView;
    this.ivCarTraffic = ivCarTraffic;
    this.tvCarCarShow = tvCarCarShow;
    this.tvCarCarState = tvCarCarState;
    this.tvCarMapState = tvCarMapState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapPlateTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_map_plate_traffic, parent);
    // Binding against parent works because the two-argument inflate has just attached the layout's
    // views to it.
    return bind(parent);
  }

  @NonNull
  public static IncludeMapPlateTrafficBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the shared failure path below knows which view
    // broke out. For example, a layout lacking only tvCarMapState passes three checks and then
    // throws with tvCarMapState's resource name.
    missingId: {
      id = R.id.ivCarTraffic;
      ImageView ivCarTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivCarTraffic == null) {
        break missingId;
      }

      id = R.id.tvCarCarShow;
      TextView tvCarCarShow = ViewBindings.findChildViewById(rootView, id);
      if (tvCarCarShow == null) {
        break missingId;
      }

      id = R.id.tvCarCarState;
      TextView tvCarCarState = ViewBindings.findChildViewById(rootView, id);
      if (tvCarCarState == null) {
        break missingId;
      }

      id = R.id.tvCarMapState;
      TextView tvCarMapState = ViewBindings.findChildViewById(rootView, id);
      if (tvCarMapState == null) {
        break missingId;
      }

      return new IncludeMapPlateTrafficBinding(rootView, ivCarTraffic, tvCarCarShow, tvCarCarState,
          tvCarMapState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
