package com.qc31.baselibrary.custom.timer

import android.content.Context
import picker.AnalysisAdapter2

/**
 * Date (and, when showTime is set, hour and minute) picker between beginTime and endTime
 * ("yyyy-MM-dd HH:mm"); the picked time goes to callback as epoch milliseconds.
 */
class CustomDatePicker(
    context: Context,
    callback: Callback,
    beginTime: String,
    endTime: String,
    showTime: Boolean
) {
    interface Callback {
        fun onTimeSelected(timestamp: Long)
    }

    private val picker = AnalysisAdapter2(context, { time: Long -> callback.onTimeSelected(time) }, beginTime, endTime, showTime)

    /** Whether hours and minutes are picked after the date. */
    var canShowPreciseTime: Boolean
        get() = picker.second
        set(value) { picker.second = value }

    @JvmName("setCanShowPreciseTimeOf")
    fun setCanShowPreciseTime(show: Boolean) { canShowPreciseTime = show }

    /** Opens the picker at time (or now, when it does not parse). */
    fun show(time: String) = picker.show(time)

    fun dismiss() = picker.hide()
}
