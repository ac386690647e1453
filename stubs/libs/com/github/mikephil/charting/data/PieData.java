// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData: the single data set of
// a PieChart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {
        super();
    }

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    public float getYValueSum() {
        float sum = 0f;
        PieDataSet set = getDataSet();
        if (set == null) return 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        return sum;
    }
}
