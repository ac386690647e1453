/*
 * Routes clicks on the history-line screen to one of several actions, chosen by the `kind` value
 * fixed at construction, so one class can serve many buttons. It keeps no state of its own. Each
 * branch reads or changes the HistoryLineActivity's binding, cast to ActivityHistoryLineBinding,
 * or calls into its view model. Kind 0 opens the history popup, kinds 1 and 2 page the calendar
 * back and forward, and kind 3 collects the query options and starts a trip load. Kind 8 switches
 * to the calendar layout, and every other unhandled kind switches back to the normal layout.
 */
package app.historyline

import android.view.View
import app.binding3.ActivityHistoryLineBinding
import app.storage.MmkvHolder
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryPopup

/**
 * The activity's binding must already be set before any click arrives, because every branch casts
 * it straight to ActivityHistoryLineBinding.
 */
class HistoryClickListener(
    private val activity: HistoryLineActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val popup = activity.historyPopup
                val binding = activity.binding as ActivityHistoryLineBinding
                // Gravity 0 with offsets 0,0 places the popup at the top-left corner of the window
                // that holds rootView.
                popup.showAtLocation(binding.rootView, 0, 0, 0)
            }
            1 -> {
                val mode = HistoryLineActivity.lockedMode
                (activity.binding as ActivityHistoryLineBinding).calendarView.scrollToPre()
            }
            2 -> {
                // Only forward paging is bounded: when yearMonth equals or exceeds maxItems the
                // click does nothing, while kind 1 pages back with no check.
                if (activity.yearMonth < activity.maxItems) {
                    (activity.binding as ActivityHistoryLineBinding).calendarView.scrollToNext()
                }
            }
            3 -> {
                val mode = HistoryLineActivity.lockedMode
                val vm = AppUtils.instance
                // While isThrottled() returns true the click is dropped, so a rapid second tap
                // starts no second load and saves nothing.
                if (!vm.isThrottled()) {
                    // With the custom range checked, times come from the activity fields.
                    // Otherwise they come from the start and end rows.
                    val start = if ((activity.binding as ActivityHistoryLineBinding).rbCustomRange.isChecked) {
                        activity.startTime
                    } else {
                        (activity.timeItemBinding.secondView as LeftRightTextView).rightText
                    }
                    val end = if ((activity.binding as ActivityHistoryLineBinding).rbCustomRange.isChecked) {
                        activity.endTime
                    } else {
                        (activity.timeItemBinding.innerBinding as LeftRightTextView).rightText
                    }
                    val isShowSpeed = (activity.binding as ActivityHistoryLineBinding).cbShowSpeed.isChecked
                    // Speed and duration go to loadTripData as raw field text, unparsed and
                    // unvalidated, so parsing and rejecting bad input is up to the view model.
                    val minSpeed = (activity.binding as ActivityHistoryLineBinding).etSpeed.text.toString()
                    val shortsTime = (activity.binding as ActivityHistoryLineBinding).etDuration.text.toString()
                    val isFilterEffective = (activity.binding as ActivityHistoryLineBinding).cbFilterEffective.isChecked
                    val isGps = (activity.binding as ActivityHistoryLineBinding).cbGps.isChecked

                    // The load is requested before the parameters are stored, so the stored pair
                    // always reflects what was just submitted.
                    activity.viewModel.loadTripData(
                        start, end, isShowSpeed, minSpeed, shortsTime, isFilterEffective, isGps
                    )

                    // The fields are read again and joined with '#': speed "60" and duration "5"
                    // are stored as "60#5" under the key "ParamsLines".
                    val speedStr = (activity.binding as ActivityHistoryLineBinding).etSpeed.text.toString()
                    val timeStr = (activity.binding as ActivityHistoryLineBinding).etDuration.text.toString()
                    (MmkvHolder.save(speedStr + "#" + timeStr, "ParamsLines"))
                }
            }
            4 -> {
                val mode = HistoryLineActivity.lockedMode
                activity.viewModel
            }
            5 -> {
                val mode = HistoryLineActivity.lockedMode
                activity.viewModel
            }
            6 -> {
                val mode = HistoryLineActivity.lockedMode
                activity.viewModel
            }
            7 -> {
                val mode = HistoryLineActivity.lockedMode
                activity.viewModel
            }
            // Shows the calendar and the vehicle row, hides the normal panel, sets the calendar
            // background and marks rgTimeRange selected.
            8 -> {
                val mode = HistoryLineActivity.lockedMode
                (activity.binding as ActivityHistoryLineBinding).llCalendar.visibility = View.VISIBLE
                (activity.binding as ActivityHistoryLineBinding).llNormal.visibility = View.GONE
                (activity.binding as ActivityHistoryLineBinding).lrvCar.visibility = View.VISIBLE
                (activity.binding as ActivityHistoryLineBinding).llRoot.setBackgroundResource(R.color.calendar_background)
                (activity.binding as ActivityHistoryLineBinding).rgTimeRange.isSelected = true
            }
            else -> {
                // Exact inverse of kind 8, so any kind not matched above, negatives included,
                // restores the normal layout.
                val mode = HistoryLineActivity.lockedMode
                (activity.binding as ActivityHistoryLineBinding).llCalendar.visibility = View.GONE
                (activity.binding as ActivityHistoryLineBinding).llNormal.visibility = View.VISIBLE
                (activity.binding as ActivityHistoryLineBinding).lrvCar.visibility = View.GONE
                (activity.binding as ActivityHistoryLineBinding).llRoot.setBackgroundResource(R.color.normal_background)
                (activity.binding as ActivityHistoryLineBinding).rgTimeRange.isSelected = false
            }
        }
    }
}
