package com.bumptech.glide

import app.util3.CommonUtils
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.check.CheckHistoryActivity
import timepicker.OnTimeSelectedListener

/**
 * Time picked in the history check report (f kind 14): clears the preset chip, writes the time
 * into the row being edited (second row = end, first row = start) and hides the picker.
 */
class CheckHistoryTimeListener(val activity: CheckHistoryActivity) : OnTimeSelectedListener {

    override fun onTick(millisUntilFinished: Long) {
        activity.apply {
            timeAdapter.selectedIndex = -1
            timeAdapter.notifyDataSetChanged()
            val text = CommonUtils.formatTime(millisUntilFinished, true)
            if (viewModel.isEndTime) {
                (mTimeVB.secondText as LeftRightTextView).setRightText(text)
            } else {
                (mTimeVB.firstText as LeftRightTextView).setRightText(text)
            }
            pickerDialog.hide()
        }
    }
}
