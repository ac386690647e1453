package com.bumptech.glide

import app.report.ReportActivityBase
import app.util3.CommonUtils
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import picker.AnalysisAdapter2
import timepicker.OnTimeSelectedListener

/**
 * The time picked on a report screen (f kind 7): clears the adapter selection with -1, writes the
 * formatted time into the end or start row chosen by editingSecond, and then hides the picker.
 */
class ReportTimeTickListener(private val target: Any) : OnTimeSelectedListener {
    override fun onTick(millisUntilFinished: Long) {
        (target as ReportActivityBase).apply {
            (timeAdapterLazy.value as ChooseTimeAdapter).selectedIndex = -1
            (timeAdapterLazy.value as ChooseTimeAdapter).notifyDataSetChanged()
            val text = CommonUtils.formatTime(millisUntilFinished, !provideViewModel().dayMode)
            if (editingSecond) {
                (mChooseVB.secondView as LeftRightTextView).setRightText(text)
            } else {
                (mChooseVB.firstView as LeftRightTextView).setRightText(text)
            }
            (timePicker.value as AnalysisAdapter2).hide()
        }
    }
}
