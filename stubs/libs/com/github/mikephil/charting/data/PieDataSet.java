// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet: the slices of a
// pie and their style (slice space, selection shift, value-line settings, value position).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private float sliceSpace;
    private float selectionShift = 18f;
    private int valueLineColor = 0xff000000;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private float valueLinePart1OffsetPercentage = 75f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float space) {
        this.sliceSpace = space;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }

    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart1Length(float length) {
        this.valueLinePart1Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLinePart2Length(float length) {
        this.valueLinePart2Length = length;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        this.valueLinePart1OffsetPercentage = percentage;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }
}
