package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.qc31.gd_gps.custom.LeftRightTextView;

import app.tempchart.RecentTempBindingInflater;

/**
 * Views of layout/recent_temp (built by app.tempchart.RecentTempBindingInflater): the temperature
 * chart screen's header, the day's five totals, the chart and its switches, also under the names
 * the tdemp TempChartActivity uses.
 */
public final class TempChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ImageView mBack;
  @NonNull public final NestedScrollView llTempState;
  @NonNull public final LeftRightTextView mDay;
  @NonNull public final LeftRightTextView mTeam;
  @NonNull public final LeftRightTextView mDown;
  @NonNull public final LeftRightTextView mUp;
  @NonNull public final LeftRightTextView mMile;
  @NonNull public final RelativeLayout mTitleBar;
  @NonNull public final LineChart chart;
  @NonNull public final RadioButton rbLeft;
  @NonNull public final RadioButton rbRight;
  @NonNull public final TextView mTitle;
  @NonNull public final TextView tvToggle;
  @NonNull public final TextView ivFold;

  /* The same views under TempChartActivity's other names. */
  @NonNull public final LineChart mChart;
  @NonNull public final View mSeriesS;
  @NonNull public final View mSeriesMile;
  @NonNull public final View mSeriesV;
  @NonNull public final View mSeriesM;

  public TempChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBack,
      @NonNull NestedScrollView llTempState, @NonNull LeftRightTextView mDay,
      @NonNull LeftRightTextView mTeam, @NonNull LeftRightTextView mDown,
      @NonNull LeftRightTextView mUp, @NonNull LeftRightTextView mMile,
      @NonNull RelativeLayout mTitleBar, @NonNull LineChart chart, @NonNull RadioButton rbLeft,
      @NonNull RadioButton rbRight, @NonNull TextView mTitle, @NonNull TextView tvToggle,
      @NonNull TextView ivFold) {
    this.rootView = rootView;
    this.mBack = mBack;
    this.llTempState = llTempState;
    this.mDay = mDay;
    this.mTeam = mTeam;
    this.mDown = mDown;
    this.mUp = mUp;
    this.mMile = mMile;
    this.mTitleBar = mTitleBar;
    this.chart = chart;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.mTitle = mTitle;
    this.tvToggle = tvToggle;
    this.ivFold = ivFold;
    this.mChart = chart;
    this.mSeriesS = tvToggle;
    this.mSeriesMile = ivFold;
    this.mSeriesV = rbLeft;
    this.mSeriesM = rbRight;
  }

  @NonNull
  public static TempChartBinding inflate(@NonNull LayoutInflater inflater) {
    return RecentTempBindingInflater.INSTANCE.invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
