// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart: draws each entry of
// the visible bar data sets as a rectangle of the data's bar width (x-axis units) from zero to
// its value, coloured by entry index, with value labels when asked for.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return getData();
    }

    @Override
    protected float xSpacePerSide() {
        return getData() == null ? 0f : getData().getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = getData().getBarWidth() / 2f;
        for (IBarDataSet set : getData().getDataSets()) {
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float left = toPixelX(e.getX() - half);
                float right = toPixelX(e.getX() + half);
                float top = toPixelY(Math.max(e.getY(), 0f), set.getAxisDependency());
                float bottom = toPixelY(Math.min(e.getY(), 0f), set.getAxisDependency());
                top = Math.max(top, content.top);
                bottom = Math.min(bottom, content.bottom);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setColor(set.getValueTextColor(i));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(set.getValueFormatter(), e.getY()),
                            (left + right) / 2f, top - dp(2), textPaint);
                }
            }
        }
    }
}
