/*
 * Pairs a LinearLayout root with the LineChart it holds as one ViewBinding; nothing is looked up
 * here, so both views come from whoever calls the constructor.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartBinding2 implements ViewBinding {
  public final LinearLayout root;

  public final LineChart chart;

  public ChartBinding2(@NonNull LinearLayout rootView, @NonNull LineChart chart) {
    this.root = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
