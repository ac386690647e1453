/*
 * Handles two clicks on the history-line fragment, chosen by the type code. Type 0 starts a trip
 * query from the chosen start and end times, the three checkboxes and the speed and duration
 * fields, then stores the speed and duration inputs. Every other code opens the mileage calendar.
 * It needs a selected car, and right after a car is picked it loads that month's mileage first. In
 * that case the popup is shown later by CarLineConsumer once the DayMile result arrives, not here.
 */
package app.carline

import android.view.View
import app.storage.MmkvHolder
import app.util2.AppUtils
import com.haibin.calendarview.CalendarView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import java.util.Calendar

class CarLineClickHandler(val fragment: HistoryLineFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Ignore the click while throttled
                if (AppUtils.instance.isThrottled()) {
                    return
                }
                // The arguments go in this order: start text, end text, box2, speed, duration,
                // box1, box. The view model's parameter order has to match it.
                fragment.viewModel.loadTripData(
                    (fragment.mChooseTimeVB.firstText as LeftRightTextView).getRightText(),
                    (fragment.mChooseTimeVB.secondText as LeftRightTextView).getRightText(),
                    fragment.binding.box2.isChecked,
                    fragment.binding.speed.getText().toString(),
                    fragment.binding.duration.getText().toString(),
                    fragment.binding.box1.isChecked,
                    fragment.binding.box.isChecked
                )
                // Joins the raw speed and duration text with "#", so 60 and 5 give "60#5"; empty
                // fields give "#".
                val lineFactory = "${fragment.binding.speed.getText()}#${fragment.binding.duration.getText()}"
                // The joined string is passed to MmkvHolder together with the name ParamsLines.
                MmkvHolder.save(lineFactory, "ParamsLines")
            }
            else -> {
                // An empty carId means no vehicle has been chosen yet, so only a toast is shown.
                if (fragment.viewModel.carId.isEmpty()) {
                    fragment.showToast(R.string.select_vehicle_ptn)
                } else if (fragment.isFirstShow) {
                    // month is 1-based here because one is added to Calendar.MONTH.
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    val month = Calendar.getInstance().get(Calendar.MONTH) + 1
                    val dayOfMonth = Calendar.getInstance().get(Calendar.DATE)
                    val calendar = Calendar.getInstance()
                    calendar.set(year, month, 1)
                    // getActualMinimum of DAY_OF_MONTH is 1, so the range runs from the first of
                    // the month to today.
                    val startDate = HistoryLineFragment.formatTime(year, month, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
                    val endDate = HistoryLineFragment.formatTime(year, month, dayOfMonth)
                    fragment.viewModel.loadDayMile(startDate, endDate)
                    (fragment.linePopup.binding.secondaryView as CalendarView).scrollToCalendar(year, month, dayOfMonth)
                } else {
                    val csWindow = fragment.linePopup
                    // Later clicks reuse the already loaded popup and show it over the fragment
                    // root with gravity 0 and no offset.
                    csWindow.showAtLocation(fragment.binding.root, 0, 0, 0)
                }
            }
        }
    }
}
