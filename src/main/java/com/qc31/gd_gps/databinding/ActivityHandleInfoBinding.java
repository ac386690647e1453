package com.qc31.gd_gps.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/**
 * Alarm handling page of one car or alarm type (layout handle_info): search bar, choose-all row,
 * handle button and the list container. Built by app.alarm.HandleInfoBindingInflater.
 */
public final class ActivityHandleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llAllChoose;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvAllChoose;

  @NonNull
  public final TextView tvNoChoose;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvTitle;

  public ActivityHandleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull FrameLayout listContainer,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivClear,
      @NonNull LinearLayout llAllChoose,
      @NonNull ImageView ivChoose,
      @NonNull TextView tvAllChoose,
      @NonNull TextView tvNoChoose,
      @NonNull TextView tvHandle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.listContainer = listContainer;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llAllChoose = llAllChoose;
    this.ivChoose = ivChoose;
    this.tvAllChoose = tvAllChoose;
    this.tvNoChoose = tvNoChoose;
    this.tvHandle = tvHandle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // The alarm handling page (HandleAlarmInfoActivity) names its views by role. The title bar is
  // the top row (back, title, choose), which ImmersionBar pads by the status bar's height.
  @NonNull
  public LinearLayout getTitleBar() {
    return rootView.findViewById(R.id.titleBar);
  }

  @NonNull
  public TextView getTypeNameText() {
    return tvTitle;
  }

  @NonNull
  public EditText getSearchInput() {
    return etSearch;
  }

  @NonNull
  public EditText getContentEdit() {
    return etSearch;
  }

  @NonNull
  public ImageView getTabOne() {
    return ivBack;
  }

  @NonNull
  public ImageView getActionOne() {
    return ivChoose;
  }

  @NonNull
  public TextView getActionTwo() {
    return tvAllChoose;
  }

  @NonNull
  public TextView getActionThree() {
    return tvNoChoose;
  }

  @NonNull
  public TextView getActionFour() {
    return tvHandle;
  }

  @NonNull
  public ImageView getAddButton() {
    return ivClear;
  }
}
