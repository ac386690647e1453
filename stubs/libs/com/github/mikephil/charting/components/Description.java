// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: the chart
// description text (drawn at the bottom right when enabled and not empty).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
