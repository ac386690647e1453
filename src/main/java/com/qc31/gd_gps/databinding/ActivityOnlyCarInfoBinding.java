package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.CarBaseTextView;

import app.carinfo.ui.ActivityCarInfoInflater;

/**
 * Typed views of activity_car_info, built by app.carinfo.ui.ActivityCarInfoInflater (constructor
 * order as it calls it).
 */
public final class ActivityOnlyCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CarBaseTextView carView;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final RadioButton thirdTmnButton;
  @NonNull
  public final RadioButton firstTmnButton;
  @NonNull
  public final RadioButton secondTmnButton;
  @NonNull
  public final RadioGroup tmnGroup;
  @NonNull
  public final RecyclerView carInfoRecycler;
  @NonNull
  public final RecyclerView photosRecycler;
  @NonNull
  public final RecyclerView ownerRecycler;
  @NonNull
  public final RecyclerView tmnInfoRecycler;
  @NonNull
  public final RecyclerView tmnPicsRecycler;
  @NonNull
  public final TextView carInfoTitle;
  @NonNull
  public final TextView photosTitle;
  @NonNull
  public final TextView tmnInfoTitle;
  @NonNull
  public final TextView tmnPicsTitle;

  public ActivityOnlyCarInfoBinding(@NonNull LinearLayout rootView, @NonNull CarBaseTextView carView,
      @NonNull NestedScrollView scrollView, @NonNull RadioButton thirdTmnButton,
      @NonNull RadioButton firstTmnButton, @NonNull RadioButton secondTmnButton,
      @NonNull RadioGroup tmnGroup, @NonNull RecyclerView carInfoRecycler,
      @NonNull RecyclerView photosRecycler, @NonNull RecyclerView ownerRecycler,
      @NonNull RecyclerView tmnInfoRecycler, @NonNull RecyclerView tmnPicsRecycler,
      @NonNull TextView carInfoTitle, @NonNull TextView photosTitle, @NonNull TextView tmnInfoTitle,
      @NonNull TextView tmnPicsTitle) {
    this.rootView = rootView;
    this.carView = carView;
    this.scrollView = scrollView;
    this.thirdTmnButton = thirdTmnButton;
    this.firstTmnButton = firstTmnButton;
    this.secondTmnButton = secondTmnButton;
    this.tmnGroup = tmnGroup;
    this.carInfoRecycler = carInfoRecycler;
    this.photosRecycler = photosRecycler;
    this.ownerRecycler = ownerRecycler;
    this.tmnInfoRecycler = tmnInfoRecycler;
    this.tmnPicsRecycler = tmnPicsRecycler;
    this.carInfoTitle = carInfoTitle;
    this.photosTitle = photosTitle;
    this.tmnInfoTitle = tmnInfoTitle;
    this.tmnPicsTitle = tmnPicsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityCarInfoInflater.INSTANCE.invoke(inflater);
  }
}
