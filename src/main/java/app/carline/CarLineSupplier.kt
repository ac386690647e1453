/*
 * Creates the history-line fragment's popups and adapter, or opens its time picker, chosen by the
 * type code. The calendar popup sends a picked day to CarLineConsumer type 0. Codes 3 and 4 record
 * which time field is being edited and open the picker with that field's current text.
 */
package app.carline

import app.historyline.CalendarPopup
import app.ui.listeners.TwoArgAction
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryMilePopup
import picker.AnalysisAdapter2

class CarLineSupplier(val fragment: HistoryLineFragment, val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> HistoryMilePopup(fragment.requireContext())
            // The picker runs from "2000-01-01 00:00" up to the view model's current time, with
            // the time part shown.
            1 -> AnalysisAdapter2(fragment.requireContext(), fragment.launcher, "2000-01-01 00:00", fragment.viewModel.currentTime(), true).also { it.setShowTime(true) }
            2 -> CalendarPopup(fragment.requireContext(), CarLineConsumer(fragment, 0), TwoArgAction(fragment, 2))
            3 -> {
                // mTimeSelected true marks the start field as being edited; code 4 sets it false
                // for the end field.
                fragment.viewModel.mTimeSelected = true
                fragment.lineAdapterLauncher.value.show((fragment.mChooseTimeVB.firstText as LeftRightTextView).getRightText())
                Unit
            }
            else -> {
                fragment.viewModel.mTimeSelected = false
                fragment.lineAdapterLauncher.value.show((fragment.mChooseTimeVB.secondText as LeftRightTextView).getRightText())
                Unit
            }
        }
    }
}
