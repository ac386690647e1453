/*
 * Stand-in for jenly's ViewfinderView (com.github.jenly1314:viewfinderview, not served by the
 * Maven mirror): the scan-frame overlay drawn over a camera preview. It dims the area around a
 * centred square frame and outlines the frame; the style only switches between the classic frame
 * (0) and a full-screen scan with no mask (1). No laser animation, result points or label text.
 */
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewfinderStyle;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(0x60000000);
        framePaint.setColor(Color.parseColor("#1FB3E2"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setViewfinderStyle(int viewfinderStyle) {
        this.viewfinderStyle = viewfinderStyle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (viewfinderStyle == 1 || w == 0 || h == 0) {
            return;
        }
        int size = Math.min(w, h) * 5 / 8;
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        canvas.drawRect(0, 0, w, top, maskPaint);
        canvas.drawRect(0, top, left, top + size, maskPaint);
        canvas.drawRect(left + size, top, w, top + size, maskPaint);
        canvas.drawRect(0, top + size, w, h, maskPaint);
        canvas.drawRect(left, top, left + size, top + size, framePaint);
    }
}
