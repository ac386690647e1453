/*
 * Wraps the item_offline_detail layout so callers reach its LinearLayout root and nine child views
 * through typed final fields instead of repeated ID lookups. Both inflate overloads create the
 * view tree and pass it to bind. bind resolves every child by ID and builds an instance only when
 * all of them are found. A binding does not change once it is built.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field points at a
 * view that bind has already found.
 */
public final class ItemOfflineDetailBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if it is absent it is reported ahead of any missing row.
   */
  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final LeftRightTextView lrTvOfflineBelongTeam;

  @NonNull
  public final LeftRightTextView lrTvOfflineCarName;

  @NonNull
  public final LeftRightTextView lrTvOfflineCarPlate;

  @NonNull
  public final LeftRightTextView lrTvOfflineLocationTime;

  @NonNull
  public final LeftRightTextView lrTvOfflineOfflineLong;

  @NonNull
  public final LeftRightTextView lrTvOfflineOfflineTime;

  @NonNull
  public final LeftRightTextView lrTvOfflineSimNum;

  @NonNull
  public final LeftRightTextView lrTvOfflineTmnNum;

  private ItemOfflineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOffline, @NonNull LeftRightTextView lrTvOfflineBelongTeam,
      @NonNull LeftRightTextView lrTvOfflineCarName, @NonNull LeftRightTextView lrTvOfflineCarPlate,
      @NonNull LeftRightTextView lrTvOfflineLocationTime,
      @NonNull LeftRightTextView lrTvOfflineOfflineLong,
      @NonNull LeftRightTextView lrTvOfflineOfflineTime,
      @NonNull LeftRightTextView lrTvOfflineSimNum, @NonNull LeftRightTextView lrTvOfflineTmnNum) {
    this.rootView = rootView;
    this.llOffline = llOffline;
    this.lrTvOfflineBelongTeam = lrTvOfflineBelongTeam;
    this.lrTvOfflineCarName = lrTvOfflineCarName;
    this.lrTvOfflineCarPlate = lrTvOfflineCarPlate;
    this.lrTvOfflineLocationTime = lrTvOfflineLocationTime;
    this.lrTvOfflineOfflineLong = lrTvOfflineOfflineLong;
    this.lrTvOfflineOfflineTime = lrTvOfflineOfflineTime;
    this.lrTvOfflineSimNum = lrTvOfflineSimNum;
    this.lrTvOfflineTmnNum = lrTvOfflineTmnNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemOfflineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout's own root, which bind needs; a non-null
    // parent only supplies layout params, and attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_offline_detail, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried;
    // otherwise the block ends at the return. If both lr_tv_offline_car_name and
    // lr_tv_offline_sim_num are absent, the car_name break fires first and only that name is
    // reported.
    missingId: {
      id = R.id.llOffline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.lr_tv_offline_belong_team;
      LeftRightTextView lrTvOfflineBelongTeam = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOfflineBelongTeam == null) {
        break missingId;
      }

      id = R.id.lr_tv_offline_car_name;
      LeftRightTextView lrTvOfflineCarName = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOfflineCarName == null) {
        break missingId;
      }

      id = R.id.lr_tv_offline_car_plate;
      LeftRightTextView lrTvOfflineCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOfflineCarPlate == null) {
        break missingId;
      }

      id = R.id.lr_tv_offline_location_time;
      LeftRightTextView lrTvOfflineLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOfflineLocationTime == null) {
        break missingId;
      }

      id = R.id.lr_tv_offline_offline_long;
      LeftRightTextView lrTvOfflineOfflineLong = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOfflineOfflineLong == null) {
        break missingId;
      }

      id = R.id.lr_tv_offline_offline_time;
      LeftRightTextView lrTvOfflineOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOfflineOfflineTime == null) {
        break missingId;
      }

      id = R.id.lr_tv_offline_sim_num;
      LeftRightTextView lrTvOfflineSimNum = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOfflineSimNum == null) {
        break missingId;
      }

      id = R.id.lr_tv_offline_tmn_num;
      LeftRightTextView lrTvOfflineTmnNum = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOfflineTmnNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view type throws ClassCastException here
      // even when every child was found.
      return new ItemOfflineDetailBinding((LinearLayout) rootView, llOffline, lrTvOfflineBelongTeam,
          lrTvOfflineCarName, lrTvOfflineCarPlate, lrTvOfflineLocationTime, lrTvOfflineOfflineLong,
          lrTvOfflineOfflineTime, lrTvOfflineSimNum, lrTvOfflineTmnNum);
    }
    // Turns the numeric ID into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
