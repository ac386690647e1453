package com.qc31.gd_gps.ui.main.sensor.temp

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.video.callback.MultiTargetListener
import com.qc31.gd_gps.custom.LeftRightTextView
import picker.AnalysisAdapter2

/**
 * The date picker of TempActivity's two date rows, created on the first tap. loadData shows it at
 * the date of the row being edited (the view model's isStart); MultiTargetListener mode 5 takes
 * the picked date.
 */
class TempChoiceListener(val activity: TempActivity) {
    val picker = AnalysisAdapter2(activity, MultiTargetListener(activity, 5), "2000-01-01",
        app.AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis()), false)

    fun loadData(launcher: ActivityResultLauncher<Intent>) {
        val row = if (activity.viewModel.isStart) activity.chooseBinding.startTimeView else activity.chooseBinding.endTimeView
        picker.show((row as LeftRightTextView).rightText)
    }
}
