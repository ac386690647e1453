// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter: turns
// values into the text the chart draws. Subclasses override getFormattedValue and/or
// getAxisLabel; by default an axis label is the formatted value and a value is String.valueOf.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
