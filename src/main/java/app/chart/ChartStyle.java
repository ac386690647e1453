/*
 * Holds a shared eight-colour hex palette and a helper that styles a Y axis with dashed grid
 * lines, one colour for the axis line and labels, unit-formatted labels, and a minimum pinned at
 * zero or left free.
 */
package app.chart;

import app.util.ViewBindings;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public abstract class ChartStyle {
    public static final ArrayList colors = ViewBindings.toArrayList(new String[]{"#00618C", "#FAC958", "#1B8DFD", "#8ECB75", "#C423D7", "#E27269", "#69D8E2", "#7569E2"});
    public static void styleAxis(YAxis axis, String color, String unit, boolean startFromZero) {
        axis.setAxisMinimum(0); // 设置坐标轴最小值为0
        // Dashes of length 10 with gaps of 10 and no phase offset.
        axis.enableGridDashedLine(10f, 10f, 0);
        axis.setGranularityEnabled(true);
        axis.setAxisLineColor(ColorTemplate.rgb(color));
        axis.setTextColor(ColorTemplate.rgb(color));
        axis.setValueFormatter(new AxisLabelFormatter(unit));

        if (startFromZero) {
            axis.setAxisMinimum(0f);
        } else {
            // This call drops the zero minimum that was set at the top.
            axis.setStartAtZero(false);
        }
    }
}
