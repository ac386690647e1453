// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase: the
// enabled flag, offsets, text size (in dp) and text colour shared by axes, legend, description
// and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset = 5f;
    private float yOffset = 5f;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        this.textSize = Math.max(6f, Math.min(24f, size));
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
