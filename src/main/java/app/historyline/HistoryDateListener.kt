/*
 * Receives calendar and time-picker events for the history-line activity. A date selection acts
 * only when isEndTime is true, and then sets the activity's start and end to cover that whole day.
 * Each tick clears the time-preset selection, writes the formatted time into one of the two time
 * rows depending on range mode, and hides the tab.
 */
package app.historyline

import com.haibin.calendarview.Calendar as CalendarDate
import app.video.callback.DateSelectListener
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import app.locale.Logger
import picker.TimeListener
import com.qc31.gd_gps.custom.LeftRightTextView

class HistoryDateListener(val activity: HistoryLineActivity) :
    TimeListener, DateSelectListener {
    override fun onDateSelected(date: CalendarDate, isEndTime: Boolean) {
        if (isEndTime) {
            val year = date.year
            val month = date.month
            val day = date.day
            // Pads values below 10 with a leading zero, so month 3 and day 7 become "03" and "07".
            val monthStr = if (month < 10) "0$month" else "$month"
            val dayStr = if (day < 10) "0$day" else "$day"
            val selectedDate = "$year-$monthStr-$dayStr"
            activity.startTime = "$selectedDate 00:00"
            activity.endTime = "$selectedDate 23:59"
        }
    }

    override fun onTick(currentTimeInMillis: Long) {
        activity.timeAdapter.value.selectedIndex = -1
        activity.timeAdapter.value.notifyDataSetChanged()
        val timeStr = Logger.formatTime(currentTimeInMillis, true)

        if (activity.viewModel.isRangeMode) {
            (activity.timeItemBinding.innerBinding as LeftRightTextView).setRightText(timeStr)
        } else {
            (activity.timeItemBinding.secondView as LeftRightTextView).setRightText(timeStr)
        }
        activity.tabLazy.value.hide()
    }
}
