// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase: the settings
// of an axis (formatter, grid and axis line, granularity, label count, fixed minimum/maximum,
// limit lines) that the stand-in renderer reads.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.rgb(220, 220, 220);
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean customAxisMin;
    private boolean customAxisMax;
    private float axisMinimum;
    private float axisMaximum;
    private boolean gridDashed;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, Math.min(25, count));
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.customAxisMin = true;
        this.axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public void resetAxisMinimum() {
        this.customAxisMin = false;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        this.customAxisMax = true;
        this.axisMaximum = max;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDashed = true;
    }

    public boolean isGridDashedLineEnabled() {
        return gridDashed;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
