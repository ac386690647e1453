package com.qc31.gd_gps.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A swatch of one colour, drawn as a circle or a square (ColorShape), with a grey rim. */
class ColorPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.LTGRAY
    }

    var color: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    @ColorShape
    var shape: Int = ColorShape.CIRCLE
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        fillPaint.color = color
        val w = width.toFloat()
        val h = height.toFloat()
        if (shape == ColorShape.CIRCLE) {
            val r = minOf(w, h) / 2f - 1f
            canvas.drawCircle(w / 2f, h / 2f, r, fillPaint)
            canvas.drawCircle(w / 2f, h / 2f, r, borderPaint)
        } else {
            canvas.drawRect(0f, 0f, w, h, fillPaint)
            canvas.drawRect(1f, 1f, w - 1f, h - 1f, borderPaint)
        }
    }
}
