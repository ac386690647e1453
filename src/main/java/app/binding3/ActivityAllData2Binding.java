package app.binding3;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.qc31.gd_gps.custom.NoScrollViewPager;

/**
 * The views of layout/activity_all_data2 (the fleet dashboard), looked up and handed in by
 * ActivityAllDataInflater. The three radio buttons are the alarm group tabs; the getters give
 * the views under the names the dashboard screen uses.
 */
public final class ActivityAllData2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleLayout;

  @NonNull
  public final ImageView layoutTabFourth;

  @NonNull
  public final PieChart mPieChartState;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final RadioButton normalCount;

  @NonNull
  public final RadioButton adasCount;

  @NonNull
  public final RadioButton videoCount;

  @NonNull
  public final RecyclerView rvAllData;

  @NonNull
  public final RecyclerView rvOffline;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView averageText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTabFourth;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  public ActivityAllData2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView titleLayout,
      @NonNull ImageView layoutTabFourth, @NonNull PieChart mPieChartState,
      @NonNull LineChart lineChart, @NonNull NoScrollViewPager viewPager,
      @NonNull RadioButton normalCount, @NonNull RadioButton adasCount,
      @NonNull RadioButton videoCount, @NonNull RecyclerView rvAllData,
      @NonNull RecyclerView rvOffline, @NonNull TextView tvTitle, @NonNull TextView dayText,
      @NonNull TextView maxText, @NonNull TextView averageText, @NonNull TextView minText,
      @NonNull TextView valueText, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvTabFourth,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.layoutTabFourth = layoutTabFourth;
    this.mPieChartState = mPieChartState;
    this.lineChart = lineChart;
    this.viewPager = viewPager;
    this.normalCount = normalCount;
    this.adasCount = adasCount;
    this.videoCount = videoCount;
    this.rvAllData = rvAllData;
    this.rvOffline = rvOffline;
    this.tvTitle = tvTitle;
    this.dayText = dayText;
    this.maxText = maxText;
    this.averageText = averageText;
    this.minText = minText;
    this.valueText = valueText;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTabFourth = tvTabFourth;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public PieChart getPieChart() {
    return mPieChartState;
  }

  @NonNull
  public RadioButton getLayoutTabFirst() {
    return normalCount;
  }

  @NonNull
  public RadioButton getLayoutTabSecond() {
    return adasCount;
  }

  @NonNull
  public RadioButton getLayoutTabThird() {
    return videoCount;
  }

  @NonNull
  public RadioButton getTvTabFirst() {
    return normalCount;
  }

  @NonNull
  public RadioButton getTvTabSecond() {
    return adasCount;
  }

  @NonNull
  public RadioButton getTvTabThird() {
    return videoCount;
  }
}
