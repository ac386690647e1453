package app.dispatch

import android.widget.TextView
import app.historyline.CalendarPopup
import app.video.callback.MonthSelectListener

/** Shows the year and month of the page the calendar popup turned to (ListenerDispatcher kind 24). */
class MonthTitleListener(val popup: CalendarPopup) : MonthSelectListener {
    override fun onMonthSelected(year: Int, month: Int) {
        (popup.binding.tertiaryView as TextView).setText(
            "$year ${popup.yearSuffix.value as String} $month ${popup.monthSuffix.value as String}"
        )
    }
}
