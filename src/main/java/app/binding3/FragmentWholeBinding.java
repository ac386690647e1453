package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of the track overview page (layout whole): the two optional rows, the speed chart and
 * the figures. WholeBindingInflater looks the views up; the addresses scroll as marquees.
 */
public final class FragmentWholeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout avgMoveLayout;

  @NonNull
  public final LinearLayout totalLongLayout;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView avgMoveText;

  @NonNull
  public final TextView avgSpeedText;

  @NonNull
  public final TextView endAddrText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView maxSpeedText;

  @NonNull
  public final TextView mileText;

  @NonNull
  public final TextView moveLongText;

  @NonNull
  public final TextView pointCountText;

  @NonNull
  public final TextView startAddrText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView stopLongText;

  @NonNull
  public final TextView totalLongText;

  @NonNull
  public final TextView marqueeLabel;

  @NonNull
  public final TextView marqueeTitle;

  public FragmentWholeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout avgMoveLayout, @NonNull LinearLayout totalLongLayout,
      @NonNull LineChart lineChart,
      @NonNull TextView avgMoveText,
      @NonNull TextView avgSpeedText,
      @NonNull TextView endAddrText,
      @NonNull TextView endTimeText,
      @NonNull TextView maxSpeedText,
      @NonNull TextView mileText,
      @NonNull TextView moveLongText,
      @NonNull TextView pointCountText,
      @NonNull TextView startAddrText,
      @NonNull TextView startTimeText,
      @NonNull TextView stopLongText,
      @NonNull TextView totalLongText) {
    this.rootView = rootView;
    this.avgMoveLayout = avgMoveLayout;
    this.totalLongLayout = totalLongLayout;
    this.lineChart = lineChart;
    this.avgMoveText = avgMoveText;
    this.avgSpeedText = avgSpeedText;
    this.endAddrText = endAddrText;
    this.endTimeText = endTimeText;
    this.maxSpeedText = maxSpeedText;
    this.mileText = mileText;
    this.moveLongText = moveLongText;
    this.pointCountText = pointCountText;
    this.startAddrText = startAddrText;
    this.startTimeText = startTimeText;
    this.stopLongText = stopLongText;
    this.totalLongText = totalLongText;
    this.marqueeLabel = startAddrText;
    this.marqueeTitle = endAddrText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
