// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet: a line's entries
// and line/circle/fill style. The stand-in chart draws straight segments for every Mode.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR,
        STEPPED,
        CUBIC_BEZIER,
        HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 4f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        this.fillDrawable = null;
    }
}
