/*
 * Draws one filled, anti-aliased circle centered in the view, with a diameter equal to the shorter
 * side; changing circleColor repaints it.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val circlePaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLUE // 默认颜色
    }


    var circleColor: Int = Color.BLUE // 默认颜色
        set(value) {
        // Skips the invalidate() when the color is unchanged.
        if (field != value) {
            field = value
            circlePaint.color = value
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 100×60 view the diameter is 60, giving a radius of 30 at center (50, 30).
        val radius = if (width > height) height else width
        canvas.drawCircle(width / 2f, height / 2f, radius / 2f, circlePaint)
    }
}
