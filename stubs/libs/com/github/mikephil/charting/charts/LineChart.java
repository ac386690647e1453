// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: draws each visible
// line data set as straight segments between its entries (whatever its Mode), with the area
// fill (colour, or the fill drawable clipped to the area), circles and value labels it asks for.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return getData();
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : getData().getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY(), set.getAxisDependency());
                if (i == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            LineDataSet style = set instanceof LineDataSet ? (LineDataSet) set : null;
            if (style != null && style.isDrawFilledEnabled()) {
                Path area = new Path(line);
                area.lineTo(toPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), content.bottom);
                area.lineTo(toPixelX(set.getEntryForIndex(0).getX()), content.bottom);
                area.close();
                Drawable fill = style.getFillDrawable();
                if (fill != null) {
                    int save = canvas.save();
                    canvas.clipPath(area);
                    fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    fill.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(style.getFillColor());
                    paint.setAlpha(85);
                    canvas.drawPath(area, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY(), set.getAxisDependency());
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(style != null ? style.getCircleColor() : set.getColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setColor(set.getValueTextColor(i));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(set.getValueFormatter(), e.getY()), x,
                            y - dp(set.getCircleRadius()) - dp(2), textPaint);
                }
            }
        }
    }
}
