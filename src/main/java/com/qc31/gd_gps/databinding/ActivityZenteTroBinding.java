package com.qc31.gd_gps.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Views of layout/activity_run_car (built by zentetro.ZenteTroBindingInflater): the run report's
 * minimum and maximum speed, the minimum duration in minutes and the region row.
 */
public final class ActivityZenteTroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final EditText etSpeedMin;
  @NonNull public final EditText etSpeedMax;
  @NonNull public final EditText etDuration;
  @NonNull public final LeftRightTextView regionView;

  public ActivityZenteTroBinding(@NonNull LinearLayout rootView, @NonNull EditText etSpeedMin,
      @NonNull EditText etSpeedMax, @NonNull EditText etDuration,
      @NonNull LeftRightTextView regionView) {
    this.rootView = rootView;
    this.etSpeedMin = etSpeedMin;
    this.etSpeedMax = etSpeedMax;
    this.etDuration = etDuration;
    this.regionView = regionView;
  }

  /** The region row's clear button. */
  public android.widget.TextView getTvClear() {
    return rootView.findViewById(com.qc31.gd_gps.R.id.tvClear);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
