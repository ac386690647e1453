package com.qc31.baselibrary.custom.timer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import picker.PickerListener

/**
 * A wheel of text values (one column of the date-time picker): the selected value is drawn in the
 * middle with its neighbours above and below; dragging up or down moves the selection one row per
 * row height and reports the new value to the listener when the finger lifts.
 */
class PickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val dataList = ArrayList<String>()
    private var selectedIndex = 0
    private var listener: PickerListener? = null
    private var canScroll = true
    private var lastY = 0f
    private var moved = 0f
    private val density = resources.displayMetrics.density
    private val rowHeight = 40 * density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#2461f7")
        textSize = 18 * density
        textAlign = Paint.Align.CENTER
    }
    private val otherPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 14 * density
        textAlign = Paint.Align.CENTER
    }

    fun setOnSelectListener(listener: PickerListener?) {
        this.listener = listener
    }

    fun setDataList(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        selectedIndex = selectedIndex.coerceIn(0, (dataList.size - 1).coerceAtLeast(0))
        invalidate()
    }

    fun setSelected(index: Int) {
        if (index in dataList.indices) {
            selectedIndex = index
            invalidate()
        }
    }

    /** Redraws the wheel at the current selection. */
    fun animateSelected() = invalidate()

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((rowHeight * 5).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dataList.isEmpty()) return
        val x = width / 2f
        val centerY = height / 2f
        for (offset in -2..2) {
            val i = selectedIndex + offset
            if (i !in dataList.indices) continue
            val paint = if (offset == 0) selectedPaint else otherPaint
            canvas.drawText(dataList[i], x, centerY + offset * rowHeight - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canScroll || dataList.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                moved = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                moved += event.y - lastY
                lastY = event.y
                // Dragging down shows earlier values, dragging up later ones.
                while (moved >= rowHeight && selectedIndex > 0) {
                    selectedIndex--
                    moved -= rowHeight
                }
                while (moved <= -rowHeight && selectedIndex < dataList.size - 1) {
                    selectedIndex++
                    moved += rowHeight
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onPicked(this, dataList[selectedIndex])
        }
        return true
    }
}
