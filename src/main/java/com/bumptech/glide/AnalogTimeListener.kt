package com.bumptech.glide

import app.analog.AnalogBaseActivity
import app.util3.CommonUtils
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import picker.AnalysisAdapter2
import timepicker.OnTimeSelectedListener

/**
 * Time picked in the analog sensor reports (f kind 13): clears the preset chip, writes the time
 * into the row being edited (second row = end, first row = start) and hides the picker.
 */
class AnalogTimeListener(val activity: AnalogBaseActivity) : OnTimeSelectedListener {

    override fun onTick(millisUntilFinished: Long) {
        activity.apply {
            (timeAdapter.value as ChooseTimeAdapter).selectedIndex = -1
            (timeAdapter.value as ChooseTimeAdapter).notifyDataSetChanged()
            // The time part is written only when the picker offers it.
            val text = CommonUtils.formatTime(millisUntilFinished, !viewModel.isSingle)
            if (viewModel.editingSecond)
                (mChooseVB.secondView as LeftRightTextView).setRightText(text)
            else
                (mChooseVB.firstView as LeftRightTextView).setRightText(text)
            (timePicker.value as AnalysisAdapter2).hide()
        }
    }
}
