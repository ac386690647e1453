// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.IDataSet: what
// the chart data and the stand-in renderers read from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    YAxis.AxisDependency getAxisDependency();

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    int getValueTextColor(int index);

    void setValueTextColor(int color);

    void setValueTextColors(List<Integer> colors);

    float getValueTextSize();

    void setValueTextSize(float size);
}
