/*
 * Shows the time and speed of a picked point on a speed chart in a bubble with a pointer.
 * refreshContent reads the HistoryLine.Location at the entry's x and fills two TextViews.
 * getOffsetForDrawingAtPoint places the bubble below or above the point and shifts it left near
 * the right edge, or once the point passes half the bubble width. draw outlines the bubble and
 * pointer at that offset, then renders the layout inside. draw relies on the values the offset
 * method writes into the shared MarkerView offset object.
 */
package com.qc31.gd_gps.utils.chart

import app.util2.UnitStrings

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine


import androidx.core.content.ContextCompat
@SuppressLint("ViewConstructor")
class SpeedChartMaker(context: Context?, private val locations: List<HistoryLine.Location>) :
    MarkerView(context, R.layout.chart_marker_speed) {

    /**
     * Looked up once from the chart_marker_speed layout and reused on every refresh.
     */
    private val timeTv: TextView = findViewById(R.id.timeTv)
    private val speedTv: TextView = findViewById(R.id.speedTv)

    private val speedLabel = context?.getString(R.string.speed)
    private val timeLabel = context?.getString(R.string.time)

    /**
     *  介绍：
     * 自定义图层绘制， 重写draw()方法, 如果不需要绘制自定义图层，不用重写
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val strokePaint = Paint().apply {
            strokeWidth = 2f
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            color = ContextCompat.getColor(context, R.color.red500)
        }
        val fillPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }

        val contentW = width.toFloat()
        val contentH = height.toFloat()
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        // Saving first lets restoreToCount undo the later translate once the layout is drawn.
        val saveId = canvas.save()
        // translate to the correct position and draw
        if (posY <= contentH + 40) {
            val path = Path()
            path.moveTo(0f, 0f)
            // The pointer follows the horizontal offset. With a marker 200 wide, posX 300 on a
            // chart 1000 wide gives an offset of -100, and the tip at contentW / 2 lands back on
            // 300.
            if (posX > chartView.width - contentW) {
                path.lineTo(contentW - 20, 0f)
                path.lineTo(contentW, -30f)
                path.lineTo(contentW, 0f)
            } else if (posX > contentW / 2) {
                path.lineTo(contentW / 2 - 10, 0f)
                path.lineTo(contentW / 2, -30f)
                path.lineTo(contentW / 2 + 10, 0f)
            } else {
                path.lineTo(0f, -30f)
                path.lineTo(20f, 0f)

            }
            path.lineTo(contentW + 0f, 0f)
            path.lineTo(contentW + 0f, contentH + 0f)
            path.lineTo(0f, contentH + 0f)
            path.lineTo(0f, 0f)
            path.offset(posX + offset.x, posY + offset.y)

            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
        } else {
            val path = Path()
            path.moveTo(0f, 0f)
            path.lineTo(contentW + 0f, 0f)
            path.lineTo(contentW + 0f, contentH + 0f)

            // Downward pointer: the body sits above the point and the tip is at contentH + 30,
            // which with offset.y of -contentH - 42 ends 12 px above posY.
            if (posX > chartView.width - contentW) {
                path.lineTo(contentW, contentH + 40 - 10f)
                path.lineTo(contentW - 20, contentH + 0f)
                path.lineTo(0f, contentH + 0f)
            } else if (posX > contentW / 2) {
                path.lineTo(contentW / 2 + 10, contentH + 0f)
                path.lineTo(contentW / 2, contentH + 40 - 10f)
                path.lineTo(contentW / 2 - 10, contentH + 0f)
                path.lineTo(0f, contentH + 0f)
            } else {
                path.lineTo(20f, contentH + 0f)
                path.lineTo(0f, contentH + 40 - 10f)
                path.lineTo(0f, contentH + 0f)
            }
            path.lineTo(0f, 0f)
            path.offset(posX + offset.x, posY + offset.y)

            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
        }

        canvas.translate(posX + offset.x, posY + offset.y)

        // The one-argument View.draw paints the TextViews at the translated origin, inside the
        // outline.
        draw(canvas)
        canvas.restoreToCount(saveId)
    }


    /**
     *  介绍：
     * 偏移量，控制markerview显示方位的
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Mutates and returns the MarkerView's own offset object, so draw must call this before
        // reading the values.
        val offset = this.offset
        val contentWidth = width.toFloat()
        val contentHeight = height.toFloat()
        if (posY <= contentHeight + 40) {
            offset.y = 40f
        } else {
            offset.y = -contentHeight - 40 - 2
        }

        // Points on the right push the bubble fully left so it ends at posX. Otherwise the bubble
        // is centred on posX once posX passes half the bubble width, or else starts at posX.
        if (posX > chartView.width - contentWidth) {
            offset.x = -contentWidth
        } else {
            offset.x = 0f
            if (posX > contentWidth / 2) {
                offset.x = -contentWidth / 2
            }
        }

        return offset
    }


    override fun refreshContent(e: Entry, highlight: Highlight) {
        // x is used directly as a list index with no range check here, so each entry's x must be a
        // valid index into locations.
        val x = e.x.toInt()
        val location = locations[x]
        // Drops the first 11 characters, so a string shaped like yyyy-MM-dd HH:mm:ss becomes
        // HH:mm:ss; a string shorter than 11 characters throws.
        val time = location.time.substring(11)
        val timeContent = "$timeLabel：$time"
        timeTv.text = timeContent

        val speed = location.speed
        val unit = UnitStrings.speedUnit
        val speedContent = "$speedLabel：$speed $unit"
        speedTv.text = speedContent

        // Called last so the marker is measured and laid out with the new text.
        super.refreshContent(e, highlight)
    }
}
