/*
 * Part of the haibin CalendarView stand-in: the month grid (6 rows of 7 days, Sunday first).
 * It lays the days out and handles taps; subclasses draw each cell through three hooks. The hooks
 * and the protected paints/sizes keep the short names the app's own MonthView subclass overrides
 * and reads (the library's shrunk build names them so):
 *   g(canvas, calendar, x, y)  draws a day's scheme marker
 *   h(canvas, x, y)            draws the selected day's background
 *   i(canvas, calendar, x, y, hasScheme, isSelected)  draws a day's texts
 * (x, y) is the cell's top-left corner; q and p are the cell width and height, r the text
 * baseline offset inside a cell.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class MonthView extends View {

    /** Day text of the month on show. */
    protected Paint b = textPaint(0xFF333333);
    /** Day text of the neighbouring months' days. */
    protected Paint c = textPaint(0xFFBBBBBB);
    /** Lunar/scheme line of the month on show. */
    protected Paint d = textPaint(0xFF999999);
    /** Lunar/scheme line of the selected day. */
    protected Paint e = textPaint(Color.WHITE);
    /** Lunar/scheme line of the neighbouring months' days. */
    protected Paint f = textPaint(0xFFDDDDDD);
    /** Scheme line (a day with a scheme). */
    protected Paint g = textPaint(0xFF1E88E5);
    /** Selected day's background. */
    protected Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Selected day's text. */
    protected Paint k = textPaint(Color.WHITE);
    /** Today's text. */
    protected Paint l = textPaint(0xFFE53935);
    /** Today's lunar/scheme line. */
    protected Paint m = textPaint(0xFFE53935);
    /** Cell height. */
    protected int p;
    /** Cell width. */
    protected int q;
    /** Text baseline offset inside a cell. */
    protected float r;

    List<Calendar> items = Collections.emptyList();
    Calendar selected;
    Map<String, Calendar> schemes;
    Listener listener;

    interface Listener {
        void onDayClick(Calendar calendar);
    }

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{b, c, l, k}) {
            paint.setTextSize(15 * density);
        }
        for (Paint paint : new Paint[]{d, e, f, g, m}) {
            paint.setTextSize(10 * density);
        }
        i.setColor(0xFF1E88E5);
        i.setStyle(Paint.Style.FILL);
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    protected abstract void g(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void h(Canvas canvas, int x, int y);

    protected abstract void i(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void setMonth(List<Calendar> days) {
        items = new ArrayList<>(days);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        q = w / 7;
        p = h / 6;
        Paint.FontMetrics fm = b.getFontMetrics();
        r = p / 2f - fm.descent + (fm.descent - fm.ascent) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int index = 0; index < items.size(); index++) {
            Calendar day = items.get(index);
            int x = (index % 7) * q;
            int y = (index / 7) * p;
            Calendar scheme = schemes == null ? null : schemes.get(day.toString());
            boolean hasScheme = scheme != null && scheme.hasScheme();
            day.setScheme(hasScheme ? scheme.getScheme() : null);
            boolean isSelected = day.equals(selected);
            if (isSelected) {
                h(canvas, x, y);
            }
            if (hasScheme) {
                g(canvas, day, x, y);
            }
            i(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && q > 0 && p > 0) {
            int col = Math.min(6, (int) (event.getX() / q));
            int row = (int) (event.getY() / p);
            int index = row * 7 + col;
            if (index >= 0 && index < items.size() && listener != null) {
                listener.onDayClick(items.get(index));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
