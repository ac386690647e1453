/*
 * Customizes the library MonthView's drawing: h fills a rounded rectangle inset by inset pixels on
 * every side, and i draws the day number with the date's lunar text below it. Paints are picked
 * from the date's state. Positions come from the inherited q, p and r, and colors from inherited
 * paints.
 */
package com.qc31.gd_gps.custom.calendars

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.video.callback.CalendarDate
import com.haibin.calendarview.MonthView

class IndexMonthView(context: Context) : MonthView(context) {

    val inset: Int

    init {
        val defaultPadding = (8 * context.resources.displayMetrics.density + 0.5f).toInt()
        val paint = Paint().apply {
            textSize = defaultPadding.toFloat()
            color = Color.WHITE
            isAntiAlias = true
            isFakeBoldText = true
        }
        // Converts 4 dp to whole pixels, rounding to nearest; at density 2.0 this gives (8 +
        // 0.5).toInt() = 8.
        this.inset = (4 * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun g(canvas: Canvas, calendarDate: CalendarDate, x: Int, y: Int) {
    }

    override fun h(canvas: Canvas, x: Int, y: Int) {
        this.i.style = Paint.Style.FILL
        val left: Int = x + inset
        val top: Int = y + inset
        canvas.drawRoundRect(
            left.toFloat(),
            top.toFloat(),
            (x + q - inset).toFloat(),
            (y + p - inset).toFloat(),
            8f, 8f, this.i
        )
    }

    override fun i(canvas: Canvas, calendarDate: CalendarDate, x: Int, y: Int, hasScheme: Boolean, isSelect: Boolean) {
        val cx: Float = (x + q / 2).toFloat()
        // Integer division applies; with y=100, r=40, p=60 the lunar text lands at 100+40+6+6 =
        // 152 and the day number (y3) at 40+100-10 = 130.
        val y2 = y + r + p / 10
        val y3 = r + (y - p / 6)

        val str = calendarDate.lunar ?: ""
        val textPaint = if (calendarDate.isCurrentDay) l else if (calendarDate.isCurrentMonth) b else c
        val schemePaint = if (calendarDate.isCurrentDay) m else g

        // Selection wins over everything else: k and e are used whatever hasScheme or the day's
        // state is.
        if (isSelect) {
            canvas.drawText(calendarDate.day.toString(), cx, y3.toFloat(), k)
            canvas.drawText(str, cx, (y2 + 6).toFloat(), e)
            return
        }
        if (hasScheme) {
            canvas.drawText(calendarDate.day.toString(), cx, y3.toFloat(), textPaint)
            canvas.drawText(str, cx, (y2 + 6).toFloat(), schemePaint)
        } else {
            canvas.drawText(calendarDate.day.toString(), cx, y3.toFloat(), textPaint)
            canvas.drawText(str, cx, (y2 + 6).toFloat(), if (calendarDate.isCurrentDay) m else if (calendarDate.isCurrentMonth) d else f)
        }
    }
}
