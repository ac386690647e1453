/*
 * Takes results into the history-line fragment, with the type code choosing what the value is.
 * Type 0 takes a picked day and sets the start and end times to that whole day. Types 1 to 3 store
 * the car id, name and videos on the view model. Setting the car id also sets isFirstShow, so the
 * next calendar click reloads mileage. Any other code takes a DayMile and fills the calendar popup
 * with per-day and monthly mileage.
 */
package app.carline

import android.widget.TextView
import app.locale.Logger
import app.util2.UnitStrings
import com.haibin.calendarview.CalendarView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.DayMile

import com.haibin.calendarview.Calendar
class CarLineConsumer(val fragment: HistoryLineFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val day = obj as String
                // Setting selectedPosition to -1 and redrawing clears any highlighted row once a
                // new day is picked.
                fragment.adapter.selectedPosition = -1
                fragment.adapter.notifyDataSetChanged()
                (fragment.mChooseTimeVB.firstText as LeftRightTextView).setRightText("$day 00:00")
                (fragment.mChooseTimeVB.secondText as LeftRightTextView).setRightText("$day 23:59")
            }
            1 -> {
                // A new car is marked as first show, so the next calendar click loads its month's
                // mileage before the popup opens.
                fragment.viewModel.carId = obj as String
                fragment.isFirstShow = true
            }
            2 -> fragment.viewModel.carName = obj as String
            3 -> fragment.viewModel.videos = obj as String?
            else -> {
                val dayRecord = obj as DayMile
                val linePopup = fragment.linePopup
                val secondaryView = linePopup.binding.secondaryView as CalendarView
                // Old marks are cleared first so days from an earlier car or month do not stay on
                // the calendar.
                secondaryView.clearSchemeDate()
                // Calendar entries keyed by their string form, one per day with its rounded mileage
                val hashMap = HashMap<String, Calendar>()
                for (recordItem in dayRecord.list) {
                    // Each name is read as yyyy-MM-dd by fixed positions; a shorter name throws
                    // StringIndexOutOfBoundsException, and non-digit parts throw
                    // NumberFormatException.
                    val year = recordItem.name.substring(0, 4).toInt()
                    val month = recordItem.name.substring(5, 7).toInt()
                    val day = recordItem.name.substring(8, 10).toInt()
                    val mileValue = recordItem.mile.toDouble()
                    Logger.log("=============$mileValue")
                    // Math.round turns a mileage of 12.5 into "13", and that text becomes the
                    // day's scheme label.
                    val distance = Math.round(mileValue).toString()
                    val calendarDate = Calendar()
                    calendarDate.year = year
                    calendarDate.month = month
                    calendarDate.day = day
                    calendarDate.scheme = distance
                    // Two records that give the same string keep only the later one in the map.
                    hashMap[calendarDate.toString()] = calendarDate
                }
                secondaryView.setSchemeDate(hashMap)
                (fragment.getString(R.string.month_mileage) + " " + Math.round(dayRecord.mile.toDouble()) + " " + UnitStrings.mileUnit).also {
                    (linePopup.binding.quaternaryView as TextView).setText(it)
                }
                // The popup opens by itself only on the first load after a car is picked; later
                // loads only refresh its contents.
                if (fragment.isFirstShow) {
                    fragment.isFirstShow = false
                    val csWindow = fragment.linePopup
                    csWindow.showAtLocation(fragment.binding.root, 0, 0, 0)
                }
            }
        }
    }
}
