// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter: one
// decimal place with grouping, followed by " %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public PercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
