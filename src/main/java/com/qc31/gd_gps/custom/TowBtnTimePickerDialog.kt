package com.qc31.gd_gps.custom

import android.content.Context
import app.AppContext
import picker.AnalysisAdapter2

/**
 * Date and time picker with confirm and cancel buttons: opens at a timestamp and hands the picked
 * time, as "yyyy-MM-dd HH:mm", to the caller.
 */
class TowBtnTimePickerDialog(private val context: Context) {
    private var onPicked: ((String) -> Unit)? = null
    private val picker: AnalysisAdapter2 by lazy {
        AnalysisAdapter2(context, { time: Long ->
            onPicked?.invoke(AppContext.getDateTimeUtil().minuteFormat.format(time))
            hide()
        }, "2000-01-01 00:00", AppContext.getDateTimeUtil().minuteFormat.format(System.currentTimeMillis()), true)
    }

    fun showMe(timestamp: Long, onPicked: (String) -> Unit) {
        this.onPicked = onPicked
        picker.show(AppContext.getDateTimeUtil().minuteFormat.format(timestamp))
    }

    fun hide() {
        picker.hide()
    }
}
