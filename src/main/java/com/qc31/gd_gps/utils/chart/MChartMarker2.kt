/*
 * Shows the time, a value, mileage and speed of the highlighted OilPoint in a white balloon with a
 * border and a pointer. The chart library calls refreshContent with the selected entry. It uses
 * the entry's x as an index into the list given to the constructor, writes four text views, and
 * then lets MarkerView measure the layout again. draw then takes its placement from
 * getOffsetForDrawingAtPoint and paints the outline before the content. setOpt switches which
 * field of the point fills the value line.
 */
package com.qc31.gd_gps.utils.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilPoint
import app.util2.UnitStrings

/**
 * Custom implementation of the MarkerView.
 */
class MChartMarker2(
    context: Context?,
    stepListModels: ArrayList<OilPoint>,
    label: String?,
    unit: String
) :
    MarkerView(context, R.layout.activity_monitor_marker) {
    /**
     * Kept by reference; every entry x shown on the chart must be a valid index into this list.
     */
    private val stepList: ArrayList<OilPoint>
    val label: String?
    val unit: String

    private val timeView: TextView
    private val valueView: TextView
    private val mileView: TextView
    private val speedView: TextView

    /**
     * Read from string resources in init; when the context is null these are null and the text
     * shows "null".
     */
    private val timeLabel: String?
    private val speedLabel: String?
    private val mileLabel: String?
    private var speedMode=false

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
        borderCor = R.color.main_color_1

        paint.color = ContextCompat.getColor(context, borderCor)

        val rectPaint = Paint()
        rectPaint.style = Paint.Style.FILL
        rectPaint.color = Color.WHITE
    
        val chart: Chart<*> = chartView

        val w = this.width.toFloat()
        val h = this.height.toFloat()

        // Placement comes first so that the outline below makes the same case choice as the
        // offset.
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val r = canvas.save()
        // With h = 100 the threshold is posY 140: at or above that line the box hangs below the
        // point, and further down it sits above the point.
        if (posY <= h + marginTop) {
            //箭头在上面
            val entryPath = Path()
            entryPath.moveTo(0f, 0f)
            //如x轴超过右下角，箭头也随着右移
            if (posX > chart.width - w) {
                entryPath.lineTo(w - 20, 0f)
                entryPath.lineTo(w, (0 - 30).toFloat())
                entryPath.lineTo(w, 0f)
            } else if (posX > w / 2) {
                //如x轴超过left+1/2，箭头也随着右移
                entryPath.lineTo(w / 2 - 10, 0f)
                entryPath.lineTo(w / 2, (0 - 30).toFloat())
                entryPath.lineTo((w / 2 + 10).toFloat(), 0f)
            } else {
                entryPath.lineTo(0f, (0 - 30).toFloat())
                entryPath.lineTo(20f, 0f)
            }
            entryPath.lineTo(w + 0, 0f)
            entryPath.lineTo(w + 0, h + 0)
            entryPath.lineTo(0f, h + 0)
            entryPath.lineTo(0f, 0f)
            // Moves the box-relative outline onto the chart at the point plus the offset.
            entryPath.offset(posX + offset.x, posY + offset.y)
            // Painting the white fill before the border keeps the border visible.
            canvas.drawPath(entryPath, rectPaint)
            canvas.drawPath(entryPath, paint)
        } else {
            val entryPath = Path()
            entryPath.moveTo(0f, 0f)
            entryPath.lineTo(w + 0, 0f)
            entryPath.lineTo(w + 0, h + 0)
            //如x轴超过右下角，箭头也随着右移
            if (posX > chart.width - w) {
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
        canvas.translate(posX + offset.x, posY + offset.y) //平移位置
        // Draws the inflated text views at the translated origin, inside the outline.
        draw(canvas)
        // Undoes the translate so that later chart drawing is not shifted.
        canvas.restoreToCount(r)
    }

    /**
     * 寻找一个合适的x,y点，以防止View移出边界
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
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

        // The same x cases as the pointer in draw: full-width shift near the right edge,
        // half-width once past w / 2, otherwise none.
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

    /**
     * This method enables a specified custom MarkerView to update it's content on to every time refresh
     */
    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // The entry x is truncated to an index, so x = 3.7 reads stepList[3]; an x outside the
        // list throws IndexOutOfBoundsException.
        val index: Int = e.x.toInt()
        val dcBack = stepList[index]
        // Drops the first 11 characters, so a "yyyy-MM-dd HH:mm:ss" string keeps "HH:mm:ss"; a
        // shorter string throws.
        val time = dcBack.time.substring(11)
        timeView.text="$timeLabel：$time"
        // speedMode, set by setOpt, selects v; otherwise m is shown.
        valueView.text = "$label：${if(speedMode) dcBack.v else dcBack.m} $unit"
        // mile is divided by 1000.0, so 1500 shows as 1.5.
        mileView.text = "${mileLabel}：${dcBack.mile / 1000.0} ${UnitStrings.mileUnit}"
        speedView.text = "$speedLabel：${dcBack.s} ${UnitStrings.speedUnit}"
        // Called after the texts are set because MarkerView measures and lays out the view here.
        // This sets the width and height that draw and getOffsetForDrawingAtPoint read.
        super.refreshContent(e,highlight)
    }
    fun setOpt(show: Boolean){
        // Only stored; the value line changes at the next refreshContent.
        speedMode=show
    }
    init {
        this.stepList = stepListModels
        this.label = label
        this.unit = unit

        // MarkerView's constructor has already inflated the layout, so these ids are looked up in
        // it.
        timeView = findViewById(R.id.time)
        valueView = findViewById(R.id.v)
        mileView = findViewById(R.id.mile)
        speedView = findViewById(R.id.speed)


        timeLabel=context?.getString(R.string.time)
        speedLabel=context?.getString(R.string.speed)
        mileLabel=context?.getString(R.string.mile)
    }
}
