package com.qc31.gd_gps.ui.main.sensor.analysis

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import com.qc31.gd_gps.R
import java.util.Locale

/**
 * The date range popup of the analysis screens: a start and an end day, a "today" button (the
 * listener gets true) and a confirm button (false). Days are "yyyy-MM-dd".
 */
class TimePickUtils(activity: Activity) : PopupWindow(
    LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    private val startPicker = DatePicker(activity).apply { calendarViewShown = false }
    private val endPicker = DatePicker(activity).apply { calendarViewShown = false }
    private var listener: ((Boolean) -> Unit)? = null

    val startTime: String get() = format(startPicker)
    val endTime: String get() = format(endPicker)

    init {
        (contentView as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            // The buttons head the popup and the two days scroll under them, so a phone's window shows both.
            addView(LinearLayout(activity).apply {
                addView(Button(activity).apply {
                    setText(R.string.taday)
                    setOnClickListener { dismiss(); listener?.invoke(true) }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(Button(activity).apply {
                    setText(android.R.string.ok)
                    setOnClickListener { dismiss(); listener?.invoke(false) }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            })
            addView(ScrollView(activity).apply {
                addView(LinearLayout(activity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(startPicker)
                    addView(endPicker)
                })
            })
        }
    }

    /** Sets both days to [date] ("yyyy-MM-dd"); any other text leaves them as they are. */
    fun setTime(date: String) {
        val parts = date.take(10).split("-").mapNotNull { it.toIntOrNull() }
        if (parts.size != 3) return
        startPicker.updateDate(parts[0], parts[1] - 1, parts[2])
        endPicker.updateDate(parts[0], parts[1] - 1, parts[2])
    }

    fun setOnButtonClickListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    private fun format(picker: DatePicker) =
        String.format(Locale.ROOT, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth)
}
