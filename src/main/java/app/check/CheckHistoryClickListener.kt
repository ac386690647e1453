/*
 * Supplies the date-picker actions for the check history screen, picked by the index given at
 * construction. Index 0 builds and returns a refreshed AnalysisAdapter2 covering a fixed start
 * time up to the view model's current date string. Any other index switches the view model between
 * end and start mode and moves the adapter already held by the picker dialog to the date shown in
 * the matching time view.
 */
package app.check

import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.check.CheckHistoryActivity
import picker.AnalysisAdapter2

class CheckHistoryClickListener(
    private val activity: CheckHistoryActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val b = activity
                var currentTime = b.viewModel.currentDateString()
                // The range runs from the fixed "2000-01-01 00:00" to the current date string; the
                // adapter is refreshed before it is returned, so the caller gets it ready to show.
                var adapter = AnalysisAdapter2(
                    b,
                    b.imageLoader,
                    "2000-01-01 00:00",
                    currentTime,
                    true
                )
                adapter.refresh(true)
                adapter
            }

            1 -> {
                val b = activity
                // The flag is set before the adapter date changes, so whatever reads isEndMode
                // later knows which time view the chosen value belongs to.
                b.viewModel.isEndMode = true
                // Precondition: the dialog's value must already be an AnalysisAdapter2, or the
                // cast throws ClassCastException.
                val value = b.pickerDialog.value as AnalysisAdapter2
                val endTime = (b.mTimeVB.endTimeView as LeftRightTextView).getRightText()
                value.setDate(endTime)
                Unit
            }

            else -> {
                // Reached by index 2 and by any other index that is not 0 or 1, including negative
                // ones.
                val b = activity
                b.viewModel.isEndMode = false
                val value = b.pickerDialog.value as AnalysisAdapter2
                val startTime = (b.mTimeVB.startTimeView as LeftRightTextView).getRightText()
                value.setDate(startTime)
                Unit
            }
        }
    }
}
