package com.qc31.gd_gps.ui.main.report.operation

import android.view.View
import com.qc31.gd_gps.databinding.ActivityOperationBinding
import picker.AnalysisAdapter2

/**
 * Opens the range-end picker of OperationActivity (its teamAdapter, built on first use by
 * OperationTimePickerFactory) at the day the label row shows; the pick goes to timeSelectListener.
 */
class OperationPickerHelper(private val activity: OperationActivity) {
    fun show(view: View) {
        (activity.teamAdapter as AnalysisAdapter2).show((activity.binding as ActivityOperationBinding).lrTvOverDate.getRightText())
    }
}
