package app.handlers

import com.qc31.gd_gps.utils.TimeUtil
import picker.TimeListener
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity

/** Shows the time picked in the region cars screen on its start or end row (CallbackDispatcher's TimeListener). */
class RegionCarsTimeListener(private val activity: RegionCarsActivity) : TimeListener {
    override fun onTick(millisUntilFinished: Long) {
        val adapter = activity.chooseTimeAdapter
        // -1 clears the adapter's selection before the picked time is shown.
        adapter.selectedIndex = -1
        adapter.notifyDataSetChanged()
        // The rows' own form (as nowTimeFormat writes them): the query adds the seconds.
        val timeText = if (activity.viewModel.dateOnly) TimeUtil.instance.simpleTime(millisUntilFinished)
            else TimeUtil.instance.normalTime(millisUntilFinished)
        // isEndTime decides whether the start or the end row gets the text.
        if (activity.viewModel.isEndTime) {
            (activity.mChooseVB.endTimeView as LeftRightTextView).setRightText(timeText)
        } else {
            (activity.mChooseVB.startTimeView as LeftRightTextView).setRightText(timeText)
        }
        activity.helper.dismiss()
    }
}
