// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet: a labelled list of
// entries (the list the app passes in, kept by reference) with its style settings. The x/y
// minimum and maximum are recomputed whenever entries change.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {
    private List<T> values;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> valueTextColors = new ArrayList<>();
    private float valueTextSize = 9f;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private MPPointF iconsOffset = new MPPointF();
    private ValueFormatter valueFormatter;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean visible = true;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueTextColors.add(Color.BLACK);
        calcMinMax();
    }

    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T e : values) {
            if (e == null) continue;
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    public List<T> getValues() {
        return values;
    }

    public void setValues(List<T> values) {
        this.values = values == null ? new ArrayList<T>() : values;
        calcMinMax();
    }

    public boolean addEntry(T e) {
        boolean added = values.add(e);
        calcMinMax();
        return added;
    }

    public void clear() {
        values.clear();
        calcMinMax();
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors == null || colors.isEmpty() ? new ArrayList<Integer>() : colors;
        if (this.colors.isEmpty()) this.colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    public void setIconsOffset(MPPointF offset) {
        this.iconsOffset = offset;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public int getValueTextColor() {
        return valueTextColors.get(0);
    }

    @Override
    public int getValueTextColor(int index) {
        return valueTextColors.get(index % valueTextColors.size());
    }

    @Override
    public void setValueTextColor(int color) {
        valueTextColors = new ArrayList<>();
        valueTextColors.add(color);
    }

    @Override
    public void setValueTextColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) valueTextColors = colors;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }
}
