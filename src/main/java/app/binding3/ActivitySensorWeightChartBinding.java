package app.binding3;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.qc31.gd_gps.custom.LeftRightTextView;

import app.weight.ActivitySensorWeightChartBindingInflater;

/**
 * Views of layout/activity_sensor_weight_chart (built by
 * app.weight.ActivitySensorWeightChartBindingInflater), also under the names WeightChartActivity
 * uses: the header, the day's load totals, the chart and its switches.
 */
public final class ActivitySensorWeightChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ImageView btnBack;
  @NonNull public final LinearLayout llWaterState;
  @NonNull public final LeftRightTextView leftRightDir;
  @NonNull public final LeftRightTextView leftRightTeam;
  @NonNull public final LeftRightTextView leftRightWeight;
  @NonNull public final LineChart lineChart;
  @NonNull public final RelativeLayout emptyView;
  @NonNull public final RadioButton rbButton;
  @NonNull public final RadioButton rbButton1;
  @NonNull public final TextView tvWaterState;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvOther;

  /* The same views under WeightChartActivity's names. */
  @NonNull public final ImageView left;
  @NonNull public final TextView titleBar;
  @NonNull public final RelativeLayout header;
  @NonNull public final LeftRightTextView on;
  @NonNull public final LeftRightTextView off;
  @NonNull public final LeftRightTextView mile;
  @NonNull public final LineChart chart;
  @NonNull public final TextView oil;
  @NonNull public final RadioButton speed;
  @NonNull public final RadioButton right;
  @NonNull public final TextView down;

  public ActivitySensorWeightChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout llWaterState, @NonNull LeftRightTextView leftRightDir,
      @NonNull LeftRightTextView leftRightTeam, @NonNull LeftRightTextView leftRightWeight,
      @NonNull LineChart lineChart, @NonNull RelativeLayout emptyView,
      @NonNull RadioButton rbButton, @NonNull RadioButton rbButton1,
      @NonNull TextView tvWaterState, @NonNull TextView tvTitle, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llWaterState = llWaterState;
    this.leftRightDir = leftRightDir;
    this.leftRightTeam = leftRightTeam;
    this.leftRightWeight = leftRightWeight;
    this.lineChart = lineChart;
    this.emptyView = emptyView;
    this.rbButton = rbButton;
    this.rbButton1 = rbButton1;
    this.tvWaterState = tvWaterState;
    this.tvTitle = tvTitle;
    this.tvOther = tvOther;
    this.left = btnBack;
    this.titleBar = tvTitle;
    this.header = emptyView;
    this.on = leftRightDir;
    this.off = leftRightTeam;
    this.mile = leftRightWeight;
    this.chart = lineChart;
    this.oil = tvOther;
    this.speed = rbButton;
    this.right = rbButton1;
    this.down = tvWaterState;
  }

  @NonNull
  public static ActivitySensorWeightChartBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivitySensorWeightChartBindingInflater.INSTANCE.invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
