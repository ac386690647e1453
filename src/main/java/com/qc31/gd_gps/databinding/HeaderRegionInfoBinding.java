package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Binds header_region_info, the totals above one car's region in/out records: start and end
 * time, moving and stopped time, and the total mileage.
 */
public final class HeaderRegionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrStartTime;

  @NonNull
  public final LeftRightTextView lrEndTime;

  @NonNull
  public final LeftRightTextView lrMoveTime;

  @NonNull
  public final LeftRightTextView lrStopTime;

  @NonNull
  public final LeftRightTextView lrTotalMile;

  private HeaderRegionInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.lrStartTime = rootView.findViewById(R.id.lrStartTime);
    this.lrEndTime = rootView.findViewById(R.id.lrEndTime);
    this.lrMoveTime = rootView.findViewById(R.id.lrMoveTime);
    this.lrStopTime = rootView.findViewById(R.id.lrStopTime);
    this.lrTotalMile = rootView.findViewById(R.id.lrTotalMile);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRegionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return new HeaderRegionInfoBinding(
        (LinearLayout) inflater.inflate(R.layout.header_region_info, null, false));
  }
}
