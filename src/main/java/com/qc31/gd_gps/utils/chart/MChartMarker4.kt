/*
 * Shows the details of a picked chart point in a bubble with a pointer. When an entry is picked,
 * refreshContent turns the matching ListItem into text lines: time, mileage, speed, then one line
 * per type value, with names looked up in typeInfos. It hands those lines to a PopupAdapter inside
 * the layout's RecyclerView. getOffsetForDrawingAtPoint decides whether the bubble sits below or
 * above the point and how far it shifts left. draw then paints a white, red-outlined outline whose
 * pointer tip lines up with the point, and draws the layout inside it. Both methods share the
 * MarkerView's offset object, so draw reads the values that the offset call just wrote.
 */
package com.qc31.gd_gps.utils.chart

import app.util2.UnitStrings

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListItem
import com.qc31.gd_gps.entity.TypeInfo


import androidx.core.content.ContextCompat
@SuppressLint("ViewConstructor")
class MChartMarker4(
    context: Context?,
    private val items: ArrayList<ListItem>,
    private val typeInfos: ArrayList<TypeInfo>,
    private val unit: String
) : MarkerView(context, R.layout.chart_marker4) {

    private val timeLabel = context?.getString(R.string.time)
    private val speedLabel = context?.getString(R.string.speed)
    private val mileLabel = context?.getString(R.string.mile)

    /**
     * Created on first access, which happens in init when the RecyclerView gets its adapter;
     * refreshContent later refills this same instance.
     */
    private val adapterLazy = lazy { PopupAdapter() }
    private val popupAdapter get() = adapterLazy.value

    /**
     * Holds the x of the last picked entry, used as an index into items; it is overwritten even
     * when that index then turns out to be out of range.
     */
    private var selectedIndex = INITIAL_INDEX

    companion object {
        const val INITIAL_INDEX = 0
    }

    init {
        // The list must be wired once here so the lines that refreshContent later sets have a
        // RecyclerView to show in.
        findViewById<RecyclerView>(R.id.popupRv).let { rv ->
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = popupAdapter
        }
    }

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

        // The bubble body is exactly the marker view's current size.
        val contentW = width.toFloat()
        val contentH = height.toFloat()
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saveId = canvas.save()
        // translate to the correct position and draw
        if (posY <= contentH + 40) {
            val path = Path()
            path.moveTo(0f, 0f)
            // Each branch matches one case in getOffsetForDrawingAtPoint, so the tip lands at x =
            // posX. It sits at the right edge when the bubble is pushed fully left, at the middle
            // when the bubble is centred, and at the left edge otherwise.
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
            // The path is built around (0,0) and moved here; the canvas is only translated later,
            // for the layout.
            path.offset(posX + offset.x, posY + offset.y)

            // Fill first, then stroke, so the red outline stays on top of the white body.
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
        } else {
            val path = Path()
            path.moveTo(0f, 0f)
            path.lineTo(contentW + 0f, 0f)
            path.lineTo(contentW + 0f, contentH + 0f)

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

        // Moves the origin to the bubble's top-left so that the one-argument View.draw renders the
        // layout inside the body; save and restoreToCount keep this shift from reaching the rest
        // of the chart.
        canvas.translate(posX + offset.x, posY + offset.y)

        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    /**
     * Writes into and returns the shared offset object rather than a new one. Take a chart 1000
     * wide and a marker 300 wide: posX 800 exceeds 700, so x is -300 and the bubble spans 500 to
     * 800. posX 400 exceeds 150, so x is -150 and the bubble is centred. posX 100 keeps x at 0.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = this.offset
        val contentWidth = width.toFloat()
        val contentHeight = height.toFloat()
        // When posY is at most contentHeight + 40, there is no room above for the body plus the 40
        // px gap, so the bubble goes below.
        if (posY <= contentHeight + 40) {
            offset.y = 40f
        } else {
            offset.y = -contentHeight - 40 - 2
        }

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
        // With no chart data or no items, nothing is updated and super is not called, so the view
        // keeps its previous lines.
        if (chartView?.data == null || items.isEmpty()) {
            return
        }
        // The entry's x is truncated toward zero to give a position in items, so 3.7 becomes 3.
        selectedIndex = e.x.toInt()
        if (selectedIndex !in items.indices) {
            return
        }
        val selectedItem = items[selectedIndex]
        val values = ArrayList<String>()
        values.add("$timeLabel:${selectedItem.time}")
        values.add("$mileLabel:${selectedItem.mile} ${UnitStrings.mileUnit}")
        values.add("$speedLabel:${selectedItem.speed} ${UnitStrings.speedUnit}")
        // One extra line per key/value pair. The name comes from the first TypeInfo whose typeId
        // equals the key and stays empty if none matches; the shared unit follows the value with
        // no space.
        selectedItem.list.forEach {
            val type = it.key
            var name = ""
            for (info in typeInfos) {
                if (info.typeId == type) {
                    name = info.typeName
                    break
                }
            }
            values.add("$name:${it.value}$unit")
        }
        // The lines are set before super.refreshContent lays out the marker, so the size used for
        // drawing reflects the new list.
        popupAdapter.setList(values)
        super.refreshContent(e, highlight)
    }
}
