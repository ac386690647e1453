// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase: the
// x/y-axis chart base. It keeps the left and right y axes and the gesture switches (kept only:
// the stand-in does not zoom or drag), and draws axis lines, grid lines, axis labels through
// the axes' ValueFormatters, limit lines and the zero line, then lets LineChart/BarChart draw
// the data in the value ranges computed here (a fixed axis minimum/maximum wins over the data).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;

    /** The data area and value ranges of the last drawing. */
    protected final RectF content = new RectF();
    protected float xMin;
    protected float xMax;
    private float leftMin;
    private float leftMax;
    private float rightMin;
    private float rightMax;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat axisFormat = new DecimalFormat("###,###,##0.#");

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Extra x range on each side of the data (half a bar for bar charts). */
    protected float xSpacePerSide() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    protected float toPixelX(float x) {
        float span = xMax - xMin;
        if (span <= 0) return content.centerX();
        return content.left + (x - xMin) / span * content.width();
    }

    protected float toPixelY(float y, YAxis.AxisDependency dependency) {
        float min = dependency == YAxis.AxisDependency.RIGHT ? rightMin : leftMin;
        float max = dependency == YAxis.AxisDependency.RIGHT ? rightMax : leftMax;
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    private void computeRanges() {
        T data = getData();
        xMin = data.getXMin() - xSpacePerSide();
        xMax = data.getXMax() + xSpacePerSide();
        float[] left = yRange(data, YAxis.AxisDependency.LEFT, axisLeft);
        float[] right = yRange(data, YAxis.AxisDependency.RIGHT, axisRight);
        leftMin = left[0];
        leftMax = left[1];
        rightMin = right[0];
        rightMax = right[1];
    }

    private static float[] yRange(ChartData<? extends IDataSet> data, YAxis.AxisDependency dependency, YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() != dependency || set.getEntryCount() == 0) continue;
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        if (axis.isAxisMinCustom()) min = axis.getAxisMinimum();
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        } else {
            max += Math.abs(max - min) * 0.1f;
        }
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        computeRanges();
        float labelHeight = dp(getXAxis().getTextSize()) + dp(getXAxis().getYOffset());
        float left = area.left + yAxisWidth(axisLeft);
        float right = area.right - yAxisWidth(axisRight);
        float top = area.top + dp(8);
        float bottom = area.bottom - dp(2);
        XAxis.XAxisPosition pos = getXAxis().getPosition();
        if (getXAxis().isEnabled()) {
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) bottom -= labelHeight;
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) top += labelHeight;
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, linePaint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        if (drawBorders) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1));
            linePaint.setColor(Color.BLACK);
            canvas.drawRect(content, linePaint);
        }
        drawData(canvas);
        drawLimitLines(canvas, axisLeft);
        drawLimitLines(canvas, axisRight);
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) return dp(4);
        return dp(axis.getTextSize()) * 3.5f + dp(axis.getXOffset());
    }

    private String axisLabel(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            String s = axis.getValueFormatter().getAxisLabel(value, axis);
            return s == null ? "" : s;
        }
        return axisFormat.format(value);
    }

    private void drawXAxis(Canvas canvas) {
        XAxis axis = getXAxis();
        if (!axis.isEnabled()) return;
        float span = xMax - xMin;
        float step = span <= 0 ? 1f : span / Math.max(1, axis.getLabelCount() - 1);
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0) {
            float g = axis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = axis.getPosition() != XAxis.XAxisPosition.TOP
                && axis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float labelY = bottom ? content.bottom + dp(axis.getYOffset()) + dp(axis.getTextSize())
                : content.top - dp(axis.getYOffset());
        float first = (float) Math.ceil(xMin / step) * step;
        for (float v = first; v <= xMax + step * 1e-3f; v += step) {
            float px = toPixelX(v);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(dp(0.5f));
                linePaint.setColor(axis.getGridColor());
                canvas.drawLine(px, content.top, px, content.bottom, linePaint);
            }
            canvas.drawText(axisLabel(axis, v), px, labelY, textPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1));
            linePaint.setColor(axis.getAxisLineColor());
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        float min = left ? leftMin : rightMin;
        float max = left ? leftMax : rightMax;
        int count = axis.getLabelCount();
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        textPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? (outside ? content.left - dp(axis.getXOffset()) : content.left + dp(axis.getXOffset()))
                : (outside ? content.right + dp(axis.getXOffset()) : content.right - dp(axis.getXOffset()));
        YAxis.AxisDependency dep = axis.getAxisDependency();
        for (int i = 0; i < count; i++) {
            float v = min + i * (max - min) / (count - 1);
            if (axis.isGranularityEnabled() && axis.getGranularity() > 0) {
                v = Math.round(v / axis.getGranularity()) * axis.getGranularity();
            }
            float py = toPixelY(v, dep);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(dp(0.5f));
                linePaint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, py, content.right, py, linePaint);
            }
            canvas.drawText(axisLabel(axis, v), labelX, py + dp(axis.getTextSize()) / 3f, textPaint);
        }
        if (axis.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1));
            linePaint.setColor(Color.GRAY);
            float py = toPixelY(0f, dep);
            canvas.drawLine(content.left, py, content.right, py, linePaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1));
            linePaint.setColor(axis.getAxisLineColor());
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float py = toPixelY(line.getLimit(), axis.getAxisDependency());
            if (py < content.top || py > content.bottom) continue;
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(line.getLineWidth()));
            linePaint.setColor(line.getLineColor());
            canvas.drawLine(content.left, py, content.right, py, linePaint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                textPaint.setTextSize(dp(line.getTextSize()));
                textPaint.setColor(line.getTextColor());
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right - dp(line.getXOffset()),
                        py - dp(line.getYOffset()), textPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        T data = getData();
        if (data == null || content.width() <= 1) return null;
        float value = xMin + (x - content.left) / content.width() * (xMax - xMin);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet set = data.getDataSetByIndex(s);
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(e.getX() - value);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        T data = getData();
        IDataSet set = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        return new float[]{toPixelX(h.getX()), toPixelY(h.getY(), set.getAxisDependency())};
    }
}
