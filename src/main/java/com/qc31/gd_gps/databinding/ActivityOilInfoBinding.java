/*
 * Binds the activity_oil_info layout: a LinearLayout root with a LinearLayout, five
 * LeftRightTextView rows, an MPAndroidChart LineChart and two TextViews. Callers get an instance
 * only from inflate or bind, because the constructor is private and takes every view already
 * resolved. bind walks the nine ids in field order and stops at the first absent one, reporting it
 * by resource name. As a result, a returned binding always has all nine fields non-null.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivityOilInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 油量状态
   */
  @NonNull
  public final LinearLayout llOilState;

  /**
   * 总加油量
   */
  @NonNull
  public final LeftRightTextView lrTvOilAdd;

  /**
   * 百公里油量
   */
  @NonNull
  public final LeftRightTextView lrTvOilAverage;

  /**
   * 总减油量
   */
  @NonNull
  public final LeftRightTextView lrTvOilDel;

  /**
   * 总里程
   */
  @NonNull
  public final LeftRightTextView lrTvOilRunMile;

  /**
   * 运行时间
   */
  @NonNull
  public final LeftRightTextView lrTvOilTime;

  /**
   * 油量变化图
   */
  @NonNull
  public final LineChart oilLineChart;

  /**
   * 详情查看
   */
  @NonNull
  public final TextView tvOilInfoDetail;

  /**
   * 查看优化里程点
   */
  @NonNull
  public final TextView tvOilInfoOptimize;

  private ActivityOilInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOilState,
      @NonNull LeftRightTextView lrTvOilAdd, @NonNull LeftRightTextView lrTvOilAverage,
      @NonNull LeftRightTextView lrTvOilDel, @NonNull LeftRightTextView lrTvOilRunMile,
      @NonNull LeftRightTextView lrTvOilTime, @NonNull LineChart oilLineChart,
      @NonNull TextView tvOilInfoDetail, @NonNull TextView tvOilInfoOptimize) {
    this.rootView = rootView;
    this.llOilState = llOilState;
    this.lrTvOilAdd = lrTvOilAdd;
    this.lrTvOilAverage = lrTvOilAverage;
    this.lrTvOilDel = lrTvOilDel;
    this.lrTvOilRunMile = lrTvOilRunMile;
    this.lrTvOilTime = lrTvOilTime;
    this.oilLineChart = oilLineChart;
    this.tvOilInfoDetail = tvOilInfoDetail;
    this.tvOilInfoOptimize = tvOilInfoOptimize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the optional attach follows, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_oil_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Every lookup follows one pattern: store the id, search under rootView, and break out on
    // null. If a layout lacks only oilLineChart, six lookups pass and the seventh breaks, so the
    // exception names oilLineChart. In that case tvOilInfoDetail and tvOilInfoOptimize are never
    // looked up.
    missingId: {
      id = R.id.llOilState;
      LinearLayout llOilState = ViewBindings.findChildViewById(rootView, id);
      if (llOilState == null) {
        break missingId;
      }

      id = R.id.lrTvOilAdd;
      LeftRightTextView lrTvOilAdd = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOilAdd == null) {
        break missingId;
      }

      id = R.id.lrTvOilAverage;
      LeftRightTextView lrTvOilAverage = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOilAverage == null) {
        break missingId;
      }

      id = R.id.lrTvOilDel;
      LeftRightTextView lrTvOilDel = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOilDel == null) {
        break missingId;
      }

      id = R.id.lrTvOilRunMile;
      LeftRightTextView lrTvOilRunMile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOilRunMile == null) {
        break missingId;
      }

      id = R.id.lrTvOilTime;
      LeftRightTextView lrTvOilTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOilTime == null) {
        break missingId;
      }

      id = R.id.oilLineChart;
      // The lookup's result type comes from the assignment target. A view with this id that is not
      // a LineChart therefore fails with a ClassCastException, not with the missing-view message.
      LineChart oilLineChart = ViewBindings.findChildViewById(rootView, id);
      if (oilLineChart == null) {
        break missingId;
      }

      id = R.id.tvOilInfoDetail;
      TextView tvOilInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOilInfoDetail == null) {
        break missingId;
      }

      id = R.id.tvOilInfoOptimize;
      TextView tvOilInfoOptimize = ViewBindings.findChildViewById(rootView, id);
      if (tvOilInfoOptimize == null) {
        break missingId;
      }

      return new ActivityOilInfoBinding((LinearLayout) rootView, llOilState, lrTvOilAdd,
          lrTvOilAverage, lrTvOilDel, lrTvOilRunMile, lrTvOilTime, oilLineChart, tvOilInfoDetail,
          tvOilInfoOptimize);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
