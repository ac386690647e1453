// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData: the data sets a
// chart shows, their combined x/y range, and value-label settings applied to every set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    private final List<T> dataSets;

    public ChartData() {
        dataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... sets) {
        dataSets = new ArrayList<>();
        if (sets != null) {
            for (T s : Arrays.asList(sets)) {
                if (s != null) dataSets.add(s);
            }
        }
    }

    public ChartData(List<T> sets) {
        dataSets = new ArrayList<>();
        if (sets != null) {
            for (T s : sets) {
                if (s != null) dataSets.add(s);
            }
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) return null;
        return dataSets.get(index);
    }

    public void addDataSet(T set) {
        if (set != null) dataSets.add(set);
    }

    public int getEntryCount() {
        int count = 0;
        for (T s : dataSets) count += s.getEntryCount();
        return count;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) min = Math.min(min, s.getYMin());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) max = Math.max(max, s.getYMax());
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) min = Math.min(min, s.getXMin());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) max = Math.max(max, s.getXMax());
        return max;
    }

    public void setValueTextColor(int color) {
        for (T s : dataSets) s.setValueTextColor(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        for (T s : dataSets) s.setValueTextColors(colors);
    }

    public void setValueTextSize(float size) {
        for (T s : dataSets) s.setValueTextSize(size);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T s : dataSets) s.setValueFormatter(formatter);
    }

    public void setDrawValues(boolean enabled) {
        for (T s : dataSets) s.setDrawValues(enabled);
    }
}
