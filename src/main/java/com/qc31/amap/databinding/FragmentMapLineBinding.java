/*
 * Gives typed access to the 24 named children of the fragment_map_line layout: check boxes, seek
 * bars, image views, containers, plain text views and nine LeftRightTextView instances. inflate
 * creates the layout from that resource and passes its root to bind, which can also be used on its
 * own for a view that is already inflated. bind resolves each child by id and only then calls the
 * private constructor, so a binding never exists with a null field. All fields are final, and the
 * object holds these references and no other state.
 */
package com.qc31.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.amap.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class FragmentMapLineBinding implements ViewBinding {
  /**
   * The root type is fixed by the cast in bind, so a layout whose top view is not a RelativeLayout
   * cannot be bound here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAllData;

  @NonNull
  public final CheckBox cbLineSetting;

  @NonNull
  public final FrameLayout flTotalData;

  @NonNull
  public final ImageView ivLineColor;

  @NonNull
  public final ImageView ivLinePlayPause;

  @NonNull
  public final ImageView ivLineStop;

  /**
   * The three seek bars are typed as AppCompatSeekBar. Each of these ids must therefore resolve to
   * that class or a subclass, or the assignment after the lookup fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar linePointSeekBar;

  @NonNull
  public final AppCompatSeekBar lineSpeedSeekBar;

  @NonNull
  public final AppCompatSeekBar lineWidthSeekBar;

  @NonNull
  public final LinearLayout llLinePlay;

  @NonNull
  public final LinearLayout llLineSetting;

  @NonNull
  public final LinearLayout llPointInfo;

  @NonNull
  public final LinearLayout llTotalData;

  /**
   * These nine fields are typed as LeftRightTextView from another package, and bind requires each
   * matching id to be a view of that type.
   */
  @NonNull
  public final LeftRightTextView lrTvLocationNum;

  @NonNull
  public final LeftRightTextView lrTvPointMile;

  @NonNull
  public final LeftRightTextView lrTvPointSpeed;

  @NonNull
  public final LeftRightTextView lrTvPointTime;

  @NonNull
  public final LeftRightTextView lrTvRunMile;

  @NonNull
  public final LeftRightTextView lrTvSpeedMax;

  @NonNull
  public final LeftRightTextView lrTvSpeedTime;

  @NonNull
  public final LeftRightTextView lrTvStopAverage;

  @NonNull
  public final LeftRightTextView lrTvStopTime;

  @NonNull
  public final TextView tvLineMapState;

  @NonNull
  public final TextView tvPointAddress;

  /**
   * Twenty-five parameters, most sharing a type with a neighbour. The call in bind must keep this
   * order, since a swapped pair would still compile and bind the wrong views.
   */
  private FragmentMapLineBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAllData,
      @NonNull CheckBox cbLineSetting, @NonNull FrameLayout flTotalData,
      @NonNull ImageView ivLineColor, @NonNull ImageView ivLinePlayPause,
      @NonNull ImageView ivLineStop, @NonNull AppCompatSeekBar linePointSeekBar,
      @NonNull AppCompatSeekBar lineSpeedSeekBar, @NonNull AppCompatSeekBar lineWidthSeekBar,
      @NonNull LinearLayout llLinePlay, @NonNull LinearLayout llLineSetting,
      @NonNull LinearLayout llPointInfo, @NonNull LinearLayout llTotalData,
      @NonNull LeftRightTextView lrTvLocationNum, @NonNull LeftRightTextView lrTvPointMile,
      @NonNull LeftRightTextView lrTvPointSpeed, @NonNull LeftRightTextView lrTvPointTime,
      @NonNull LeftRightTextView lrTvRunMile, @NonNull LeftRightTextView lrTvSpeedMax,
      @NonNull LeftRightTextView lrTvSpeedTime, @NonNull LeftRightTextView lrTvStopAverage,
      @NonNull LeftRightTextView lrTvStopTime, @NonNull TextView tvLineMapState,
      @NonNull TextView tvPointAddress) {
    this.rootView = rootView;
    this.cbAllData = cbAllData;
    this.cbLineSetting = cbLineSetting;
    this.flTotalData = flTotalData;
    this.ivLineColor = ivLineColor;
    this.ivLinePlayPause = ivLinePlayPause;
    this.ivLineStop = ivLineStop;
    this.linePointSeekBar = linePointSeekBar;
    this.lineSpeedSeekBar = lineSpeedSeekBar;
    this.lineWidthSeekBar = lineWidthSeekBar;
    this.llLinePlay = llLinePlay;
    this.llLineSetting = llLineSetting;
    this.llPointInfo = llPointInfo;
    this.llTotalData = llTotalData;
    this.lrTvLocationNum = lrTvLocationNum;
    this.lrTvPointMile = lrTvPointMile;
    this.lrTvPointSpeed = lrTvPointSpeed;
    this.lrTvPointTime = lrTvPointTime;
    this.lrTvRunMile = lrTvRunMile;
    this.lrTvSpeedMax = lrTvSpeedMax;
    this.lrTvSpeedTime = lrTvSpeedTime;
    this.lrTvStopAverage = lrTvStopAverage;
    this.lrTvStopTime = lrTvStopTime;
    this.tvLineMapState = tvLineMapState;
    this.tvPointAddress = tvPointAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is built without a parent to shape its layout
   * parameters and is left for the caller to add.
   */
  @NonNull
  public static FragmentMapLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because with true the inflater returns
    // parent instead of the inflated root that bind must receive. parent is still passed to build
    // the layout parameters.
    View root = inflater.inflate(R.layout.fragment_map_line, parent, false);
    // addView is called on parent without a null check, so parent must be given whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout with every listed id below it, each of the declared
   * type. Lookups run in field order, so if both cbAllData and tvPointAddress are absent, the
   * error names cbAllData.
   */
  @NonNull
  public static FragmentMapLineBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing ends the lookup with an error.
    int id;
    // A break from any check skips the return at the end of the block and falls through to the
    // error lines below it.
    missingId: {
      id = R.id.cbAllData;
      CheckBox cbAllData = ViewBindings.findChildViewById(rootView, id);
      if (cbAllData == null) {
        break missingId;
      }

      id = R.id.cbLineSetting;
      CheckBox cbLineSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbLineSetting == null) {
        break missingId;
      }

      id = R.id.flTotalData;
      FrameLayout flTotalData = ViewBindings.findChildViewById(rootView, id);
      if (flTotalData == null) {
        break missingId;
      }

      id = R.id.ivLineColor;
      ImageView ivLineColor = ViewBindings.findChildViewById(rootView, id);
      if (ivLineColor == null) {
        break missingId;
      }

      id = R.id.ivLinePlayPause;
      ImageView ivLinePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivLinePlayPause == null) {
        break missingId;
      }

      id = R.id.ivLineStop;
      ImageView ivLineStop = ViewBindings.findChildViewById(rootView, id);
      if (ivLineStop == null) {
        break missingId;
      }

      id = R.id.linePointSeekBar;
      AppCompatSeekBar linePointSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (linePointSeekBar == null) {
        break missingId;
      }

      id = R.id.lineSpeedSeekBar;
      AppCompatSeekBar lineSpeedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeedSeekBar == null) {
        break missingId;
      }

      id = R.id.lineWidthSeekBar;
      AppCompatSeekBar lineWidthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lineWidthSeekBar == null) {
        break missingId;
      }

      // This id is written in snake case, unlike the others in this layout, so the layout must
      // declare R.id.ll_line_play for llLinePlay.
      id = R.id.ll_line_play;
      LinearLayout llLinePlay = ViewBindings.findChildViewById(rootView, id);
      if (llLinePlay == null) {
        break missingId;
      }

      id = R.id.llLineSetting;
      LinearLayout llLineSetting = ViewBindings.findChildViewById(rootView, id);
      if (llLineSetting == null) {
        break missingId;
      }

      id = R.id.llPointInfo;
      LinearLayout llPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPointInfo == null) {
        break missingId;
      }

      id = R.id.llTotalData;
      LinearLayout llTotalData = ViewBindings.findChildViewById(rootView, id);
      if (llTotalData == null) {
        break missingId;
      }

      id = R.id.lrTvLocationNum;
      LeftRightTextView lrTvLocationNum = ViewBindings.findChildViewById(rootView, id);
      if (lrTvLocationNum == null) {
        break missingId;
      }

      id = R.id.lrTvPointMile;
      LeftRightTextView lrTvPointMile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPointMile == null) {
        break missingId;
      }

      id = R.id.lrTvPointSpeed;
      LeftRightTextView lrTvPointSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPointSpeed == null) {
        break missingId;
      }

      id = R.id.lrTvPointTime;
      LeftRightTextView lrTvPointTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPointTime == null) {
        break missingId;
      }

      id = R.id.lrTvRunMile;
      LeftRightTextView lrTvRunMile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvRunMile == null) {
        break missingId;
      }

      id = R.id.lrTvSpeedMax;
      LeftRightTextView lrTvSpeedMax = ViewBindings.findChildViewById(rootView, id);
      if (lrTvSpeedMax == null) {
        break missingId;
      }

      id = R.id.lrTvSpeedTime;
      LeftRightTextView lrTvSpeedTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvSpeedTime == null) {
        break missingId;
      }

      id = R.id.lrTvStopAverage;
      LeftRightTextView lrTvStopAverage = ViewBindings.findChildViewById(rootView, id);
      if (lrTvStopAverage == null) {
        break missingId;
      }

      id = R.id.lrTvStopTime;
      LeftRightTextView lrTvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvStopTime == null) {
        break missingId;
      }

      id = R.id.tvLineMapState;
      TextView tvLineMapState = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMapState == null) {
        break missingId;
      }

      id = R.id.tvPointAddress;
      TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddress == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed, though the cast to RelativeLayout can still
      // throw if rootView is another type.
      return new FragmentMapLineBinding((RelativeLayout) rootView, cbAllData, cbLineSetting,
          flTotalData, ivLineColor, ivLinePlayPause, ivLineStop, linePointSeekBar, lineSpeedSeekBar,
          lineWidthSeekBar, llLinePlay, llLineSetting, llPointInfo, llTotalData, lrTvLocationNum,
          lrTvPointMile, lrTvPointSpeed, lrTvPointTime, lrTvRunMile, lrTvSpeedMax, lrTvSpeedTime,
          lrTvStopAverage, lrTvStopTime, tvLineMapState, tvPointAddress);
    }
    // id holds the last value assigned, which is the one whose lookup returned null, so the name
    // resolved here is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix. If only tvPointAddress is absent, the
    // message ends with the app package followed by :id/tvPointAddress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
