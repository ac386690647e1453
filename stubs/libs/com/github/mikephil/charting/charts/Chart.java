// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart: a plain View that
// holds the chart data and settings the app gives it (data, description, legend, x axis,
// marker, highlights, offsets) so they can be read back, and draws them with plain Canvas calls:
// subclasses draw the data, this class the no-data text, legend, description and the marker at
// a highlighted entry. Touching the chart highlights the nearest entry. There are no animations
// (animateX/animateXY only redraw), no zooming or scrolling and no gradients beyond a fill
// drawable clipped to a line's area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    private T data;
    private String noDataText = "No chart data available.";
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private boolean touchEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private MarkerView marker;
    private Highlight[] highlighted;

    protected final float density;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultValueFormat = new DecimalFormat("###,###,##0.0");

    public Chart(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    // ---- data ----

    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    // ---- components ----

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    // ---- interaction and layout settings ----

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    /** No animation in the stand-in: the chart is redrawn at its final state. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** No animation in the stand-in: the chart is redrawn at its final state. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    // ---- highlighting ----

    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /** The entry a highlight points at, or null. */
    protected Entry getEntryForHighlight(Highlight h) {
        if (data == null) return null;
        IDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e != null && e.getX() == h.getX()) return e;
        }
        return null;
    }

    /** The highlight for a touch at view pixel (x, y), or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where in the view the marker for a highlight is drawn, or null. */
    protected abstract float[] getMarkerPosition(Highlight h);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN
                || (action == MotionEvent.ACTION_MOVE && highlightPerDragEnabled)) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            highlightValues(h == null ? null : new Highlight[]{h});
        }
        return true;
    }

    // ---- drawing ----

    protected float dp(float value) {
        return value * density;
    }

    /** The area left for the data after extra offsets and the legend. */
    protected RectF contentArea() {
        RectF r = new RectF(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight),
                getHeight() - getPaddingBottom() - dp(extraBottom));
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && !legendEntries().isEmpty()) {
            float h = dp(legend.getTextSize()) + dp(legend.getYOffset()) + dp(4);
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                r.top += h;
            } else {
                r.bottom -= h;
            }
        }
        return r;
    }

    protected abstract void drawChart(Canvas canvas, RectF area);

    /** Label and colour of each legend entry. */
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        if (data == null) return entries;
        for (IDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label != null && !label.trim().isEmpty()) entries.add(new Object[]{label, set.getColor()});
        }
        return entries;
    }

    protected String formatValue(ValueFormatter formatter, float value) {
        if (formatter != null) {
            String s = formatter.getFormattedValue(value);
            return s == null ? "" : s;
        }
        return defaultValueFormat.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        drawChart(canvas, contentArea());
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawLegend(Canvas canvas) {
        List<Object[]> entries = legendEntries();
        if (!legend.isEnabled() || entries.isEmpty()) return;
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint box = new Paint();
        float size = dp(legend.getTextSize());
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? getPaddingTop() + dp(legend.getYOffset()) + size
                : getHeight() - getPaddingBottom() - dp(legend.getYOffset());
        float x = getPaddingLeft() + dp(legend.getXOffset());
        for (Object[] e : entries) {
            box.setColor((Integer) e[1]);
            canvas.drawRect(x, y - size, x + size, y, box);
            x += size + dp(4);
            String label = (String) e[0];
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + dp(legend.getXEntrySpace());
        }
    }

    private void drawDescription(Canvas canvas) {
        Description d = description;
        if (d == null || !d.isEnabled() || d.getText() == null || d.getText().isEmpty()) return;
        textPaint.setTextSize(dp(d.getTextSize()));
        textPaint.setColor(d.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(d.getText(), getWidth() - getPaddingRight() - dp(d.getXOffset()),
                getHeight() - getPaddingBottom() - dp(d.getYOffset()), textPaint);
    }

    private void drawMarkers(Canvas canvas) {
        if (marker == null || highlighted == null) return;
        for (Highlight h : highlighted) {
            Entry e = getEntryForHighlight(h);
            float[] pos = getMarkerPosition(h);
            if (e == null || pos == null) continue;
            marker.refreshContent(e, h);
            marker.draw(canvas, pos[0], pos[1]);
        }
    }
}
