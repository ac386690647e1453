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

import app.oil.ui.OilInfoBinder;

/**
 * Views of layout/oil_info (built by app.oil.ui.OilInfoBinder): the oil chart screen's header, the
 * day's ten totals, the chart and its switches, also under the names OilChartActivity uses.
 */
public final class ActivityRecentOilInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ImageView btnBack;
  @NonNull public final NestedScrollView llOilState;
  @NonNull public final LeftRightTextView lrDay;
  @NonNull public final LeftRightTextView lrTeam;
  @NonNull public final LeftRightTextView lrUp;
  @NonNull public final LeftRightTextView lrLeak;
  @NonNull public final LeftRightTextView lrIdling;
  @NonNull public final LeftRightTextView lrDown;
  @NonNull public final LeftRightTextView lrMile;
  @NonNull public final LeftRightTextView lrRunTotal;
  @NonNull public final LeftRightTextView lrRunBy100km;
  @NonNull public final LeftRightTextView lrTotalBy100km;
  @NonNull public final LineChart chart;
  @NonNull public final RelativeLayout titleBar;
  @NonNull public final RadioButton rbSeriesLeft;
  @NonNull public final RadioButton rbSeriesRight;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView stateText;
  @NonNull public final TextView toggleView;

  /* The same views under OilChartActivity's other names. */
  @NonNull public final LineChart lineChart;
  @NonNull public final View btnFirst;
  @NonNull public final View btnSecond;
  @NonNull public final View btnThird;
  @NonNull public final View btnFourth;

  public ActivityRecentOilInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull NestedScrollView llOilState, @NonNull LeftRightTextView lrDay,
      @NonNull LeftRightTextView lrTeam, @NonNull LeftRightTextView lrUp,
      @NonNull LeftRightTextView lrLeak, @NonNull LeftRightTextView lrIdling,
      @NonNull LeftRightTextView lrDown, @NonNull LeftRightTextView lrMile,
      @NonNull LeftRightTextView lrRunTotal, @NonNull LeftRightTextView lrRunBy100km,
      @NonNull LeftRightTextView lrTotalBy100km, @NonNull LineChart chart,
      @NonNull RelativeLayout titleBar, @NonNull RadioButton rbSeriesLeft,
      @NonNull RadioButton rbSeriesRight, @NonNull TextView tvTitle, @NonNull TextView stateText,
      @NonNull TextView toggleView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llOilState = llOilState;
    this.lrDay = lrDay;
    this.lrTeam = lrTeam;
    this.lrUp = lrUp;
    this.lrLeak = lrLeak;
    this.lrIdling = lrIdling;
    this.lrDown = lrDown;
    this.lrMile = lrMile;
    this.lrRunTotal = lrRunTotal;
    this.lrRunBy100km = lrRunBy100km;
    this.lrTotalBy100km = lrTotalBy100km;
    this.chart = chart;
    this.titleBar = titleBar;
    this.rbSeriesLeft = rbSeriesLeft;
    this.rbSeriesRight = rbSeriesRight;
    this.tvTitle = tvTitle;
    this.stateText = stateText;
    this.toggleView = toggleView;
    this.lineChart = chart;
    this.btnFirst = stateText;
    this.btnSecond = toggleView;
    this.btnThird = rbSeriesLeft;
    this.btnFourth = rbSeriesRight;
  }

  @NonNull
  public static ActivityRecentOilInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return new OilInfoBinder().invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
