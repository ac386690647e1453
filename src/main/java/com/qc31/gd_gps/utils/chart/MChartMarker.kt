/*
 * Draws a chart marker as a white balloon with a coloured border and a small pointer, placed
 * beside the highlighted point so that the pointer touches it. draw first asks
 * getOffsetForDrawingAtPoint where the box goes. It then builds the outline relative to the box's
 * own top-left corner, moves it by the point plus that offset, paints it, and draws the view's own
 * content at the same spot. Both methods choose their cases with the same tests on posY and posX
 * against the view size and the chart width, so the pointer's side and position match where the
 * box was put.
 */
package com.qc31.gd_gps.utils.chart

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
class MChartMarker protected constructor() :
    MarkerView(null, 0) {
    /**
     * draws the View on the specified canvas
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        //设置画笔
        val paint = Paint()
        val marginTop = 40
        val borderCor: Int

        paint.strokeWidth = 2f
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        borderCor = com.qc31.gd_gps.R.color.main_color_1

        paint.color = ContextCompat.getColor(context, borderCor)

        val rectPaint = Paint()
        rectPaint.style = Paint.Style.FILL
        rectPaint.color = Color.WHITE
    
        val chart: Chart<*> = chartView

        val w = this.width.toFloat()
        val h = this.height.toFloat()

        // Computed before the path so the outline and the box use one placement; the call
        // overwrites the offset point that the marker keeps.
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        // Saved so that the translate below is undone by restoreToCount and later chart drawing is
        // not shifted.
        val r = canvas.save()
        // A point within h + 40 of the top puts the box below the point with the pointer on its
        // top edge; getOffsetForDrawingAtPoint uses the same test.
        if (posY <= h + marginTop) {
            //箭头在上面
            val entryPath = Path()
            entryPath.moveTo(0f, 0f)
            //如x轴超过右下角，箭头也随着右移
            if (posX > chart.width - w) {
                // The box is shifted left by its full width, so the tip at x = w lands on posX:
                // with w = 200 and posX = 950 on a chart 1000 wide, offset.x = -200 and the tip is
                // at 950.
                entryPath.lineTo(w - 20, 0f)
                entryPath.lineTo(w, (0 - 30).toFloat())
                entryPath.lineTo(w, 0f)
            } else if (posX > w / 2) {
                //如x轴超过left+1/2，箭头也随着右移
                entryPath.lineTo(w / 2 - 10, 0f)
                entryPath.lineTo(w / 2, (0 - 30).toFloat())
                entryPath.lineTo((w / 2 + 10).toFloat(), 0f)
            } else {
                // offset.x is 0 here, so a tip at x = 0 sits exactly at posX.
                entryPath.lineTo(0f, (0 - 30).toFloat())
                entryPath.lineTo(20f, 0f)
            }
            entryPath.lineTo(w + 0, 0f)
            entryPath.lineTo(w + 0, h + 0)
            entryPath.lineTo(0f, h + 0)
            entryPath.lineTo(0f, 0f)
            // The path was built in box coordinates, so the tip at y = -30 with offset.y = 40 ends
            // up 10 px below posY.
            entryPath.offset(posX + offset.x, posY + offset.y)
            // Fill first, then stroke, so the white fill does not cover the border.
            canvas.drawPath(entryPath, rectPaint)
            canvas.drawPath(entryPath, paint)
        } else {
            val entryPath = Path()
            entryPath.moveTo(0f, 0f)
            entryPath.lineTo(w + 0, 0f)
            entryPath.lineTo(w + 0, h + 0)
            //如x轴超过右下角，箭头也随着右移
            if (posX > chart.width - w) {
                // The downward tip sits at h + 30; with offset.y = -h - 42 it ends up 12 px above
                // posY.
                entryPath.lineTo(w, h + marginTop - 10)
                entryPath.lineTo(w - 20, h + 0)
                entryPath.lineTo(0f, h + 0)
            } else if (posX > w / 2) {
                //如x轴超过left+1/2，箭头也随着右移
                entryPath.lineTo(w / 2 + 10, h + 0)
                entryPath.lineTo(w / 2, h + marginTop - 10)
                entryPath.lineTo(w / 2 - 10, h + 0)
                entryPath.lineTo(0f, h + 0)
            } else {
                entryPath.lineTo(20f, h + 0)
                entryPath.lineTo(0f, h + marginTop - 10)
                entryPath.lineTo(0f, h + 0)
            }
            entryPath.lineTo(0f, 0f)
            entryPath.offset(posX + offset.x, posY + offset.y)
            canvas.drawPath(entryPath, rectPaint)
            canvas.drawPath(entryPath, paint)
        }
        // Moves the origin to the box corner so that the one-argument View.draw paints the view's
        // content inside the outline.
        canvas.translate(posX + offset.x, posY + offset.y) //平移位置
        draw(canvas)
        canvas.restoreToCount(r)
    }

    /**
     * 寻找一个合适的x,y点，以防止View移出边界
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // This is the MPPointF held by MarkerView, so each call overwrites and returns the same
        // instance.
        val offset: MPPointF = this.offset
        val chart: Chart<*> = chartView
        val width = this.width.toFloat()
        val height = this.height.toFloat()
        val marginTop = 40f

        if (posY <= height + marginTop) {
            //箭头在上面
            offset.y = marginTop
        } else {
            //箭头在下面
            offset.y = -height - marginTop - 2
        }

        // With width 200 on a chart 1000 wide: posX 950 gives -200, posX 500 gives -100 (centred),
        // and posX 50 gives 0.
        if (posX > chart.width - width) {
            //如x轴超过右下角，箭头也随着右移
            offset.x = (-width).toFloat()
        } else {
            offset.x = 0f
            //如x轴超过left+1/2，箭头也随着右移
            if (posX > width / 2) offset.x = (-width / 2).toFloat()
        }
        return offset
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val index: Int = e.getX().toInt()
        // this marker has no content views to fill
        throw NullPointerException()
    }
    @Suppress("UNUSED_PARAMETER")
    fun setOpt(show: Boolean) {

    }
}
