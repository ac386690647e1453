package app.binding3;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.BarChart;

/** View binding of layout/activity_fee_info (fee report by type); built by app.fee.FeeInfoInflater. */
public final class ActivityFeeInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BarChart chart;

  public ActivityFeeInfoBinding(LinearLayout rootView, BarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
