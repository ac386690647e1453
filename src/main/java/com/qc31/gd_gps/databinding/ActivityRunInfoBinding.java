package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;

import zentetro.RunInfoBindingInflater;

/**
 * Binds activity_run_info, the result of one trip report: team, time, maximum and average speed,
 * moving time and mileage. RunInfoBindingInflater checks the views and builds it.
 */
public final class ActivityRunInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrtAvgSpeed;

  @NonNull
  public final LeftRightTextView lrtDuration;

  @NonNull
  public final LeftRightTextView lrtMaxSpeed;

  @NonNull
  public final LeftRightTextView lrtMileage;

  @NonNull
  public final LeftRightTextView lrtTeam;

  @NonNull
  public final LeftRightTextView lrtTime;

  public ActivityRunInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrtAvgSpeed, @NonNull LeftRightTextView lrtDuration,
      @NonNull LeftRightTextView lrtMaxSpeed, @NonNull LeftRightTextView lrtMileage,
      @NonNull LeftRightTextView lrtTeam, @NonNull LeftRightTextView lrtTime) {
    this.rootView = rootView;
    this.lrtAvgSpeed = lrtAvgSpeed;
    this.lrtDuration = lrtDuration;
    this.lrtMaxSpeed = lrtMaxSpeed;
    this.lrtMileage = lrtMileage;
    this.lrtTeam = lrtTeam;
    this.lrtTime = lrtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return RunInfoBindingInflater.INSTANCE.invoke(inflater);
  }
}
