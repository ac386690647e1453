/*
 * Pairs a LinearLayout root with the bar chart it contains; the constructor stores both and
 * getRoot returns the root unchanged.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;

import androidx.viewbinding.ViewBinding;

public final class ChartBinding implements ViewBinding {
    public final LinearLayout root;
    public final BarChart barChart;

    public ChartBinding(LinearLayout root, BarChart barChart) {
        this.root = root;
        this.barChart = barChart;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
