// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF: a mutable point of
// two floats (used for marker and icon offsets).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
