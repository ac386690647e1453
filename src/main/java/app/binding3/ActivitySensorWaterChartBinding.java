package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Views of layout/water_chart (built by app.sensor.water.WaterChartBindingInflater), also under
 * the names WaterChartActivity uses: the header, the day's four totals, the chart and its series
 * switches.
 */
public final class ActivitySensorWaterChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ImageView btnBack;
  @NonNull public final LinearLayout llWaterState;
  @NonNull public final LeftRightTextView stateRow1;
  @NonNull public final LeftRightTextView stateRow2;
  @NonNull public final LeftRightTextView stateRow3;
  @NonNull public final LeftRightTextView stateRow4;
  @NonNull public final LineChart chart;
  @NonNull public final RelativeLayout rgChurn;
  @NonNull public final RadioButton rbSpeed;
  @NonNull public final RadioButton rbNormal;
  @NonNull public final TextView toggleText;
  @NonNull public final TextView hintText;
  @NonNull public final TextView toggleButton;

  /* The same views under WaterChartActivity's names. */
  @NonNull public final ImageView ivBack;
  @NonNull public final RelativeLayout titleBar;
  @NonNull public final TextView tvTitle;
  @NonNull public final LeftRightTextView itemUpTimes;
  @NonNull public final LeftRightTextView itemUpTotal;
  @NonNull public final LeftRightTextView itemDownTotal;
  @NonNull public final LeftRightTextView itemMile;
  @NonNull public final LineChart lineChart;
  @NonNull public final TextView tvSeriesM;
  @NonNull public final TextView tvSeriesV;
  @NonNull public final TextView tvSeriesMile;
  @NonNull public final TextView tvSeriesS;

  public ActivitySensorWaterChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout llWaterState, @NonNull LeftRightTextView stateRow1,
      @NonNull LeftRightTextView stateRow2, @NonNull LeftRightTextView stateRow3,
      @NonNull LeftRightTextView stateRow4, @NonNull LineChart chart,
      @NonNull RelativeLayout rgChurn, @NonNull RadioButton rbSpeed, @NonNull RadioButton rbNormal,
      @NonNull TextView toggleText, @NonNull TextView hintText, @NonNull TextView toggleButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llWaterState = llWaterState;
    this.stateRow1 = stateRow1;
    this.stateRow2 = stateRow2;
    this.stateRow3 = stateRow3;
    this.stateRow4 = stateRow4;
    this.chart = chart;
    this.rgChurn = rgChurn;
    this.rbSpeed = rbSpeed;
    this.rbNormal = rbNormal;
    this.toggleText = toggleText;
    this.hintText = hintText;
    this.toggleButton = toggleButton;
    this.ivBack = btnBack;
    this.titleBar = rgChurn;
    this.tvTitle = hintText;
    this.itemUpTimes = stateRow1;
    this.itemUpTotal = stateRow2;
    this.itemDownTotal = stateRow3;
    this.itemMile = stateRow4;
    this.lineChart = chart;
    this.tvSeriesM = rbNormal;
    this.tvSeriesV = rbSpeed;
    this.tvSeriesMile = toggleText;
    this.tvSeriesS = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
