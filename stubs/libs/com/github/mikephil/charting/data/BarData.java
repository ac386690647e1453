// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData: the bar data sets of
// a BarChart and the bar width in x-axis units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... sets) {
        super(sets);
    }

    public BarData(List<IBarDataSet> sets) {
        super(sets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
