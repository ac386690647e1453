/*
 * Implements the picker and mode-toolbar callbacks for LogCmdActivity. Each mode handler stores
 * its mode string in the view model and shows the car field only for mode "3" and the extra layout
 * only for mode "2". It then relabels leftRight2 as a card-type or card-number field and restores
 * that mode's last chosen text. onTick writes a picked time into the start or end field, choosing
 * by viewModel.isSelectingStart, which LogCmdActionSource sets before it opens the picker.
 */
package app.logcmd

import android.view.View
import app.analytics.RadioToolbarCallback
import app.time.TimeFormatter
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityTypeCardLogBinding
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.report.logcmd.LogCmdActivity
import picker.AnalysisAdapter2
import picker.TimeListener

/** Switches the form between the three search modes and writes picked times into the range fields. */
internal class LogCmdCallbacks(private val activity: LogCmdActivity) : TimeListener, RadioToolbarCallback {
    override fun onModeDefault() {
        val activity = activity
        // Mode "1" hides both the car field and the extra layout. leftRight2 shows defaultText,
        // the last log type chosen.
        activity.viewModel.mode = "1"
        (activity.mChooseVB.innerBinding as LeftRightTextView).visibility = View.GONE
        (activity.binding as ActivityTypeCardLogBinding).layout.visibility = View.GONE
        (activity.binding as ActivityTypeCardLogBinding).leftRight2.setLeftTitle(R.string.card_type)
        (activity.binding as ActivityTypeCardLogBinding).leftRight2.setRightHint(R.string.card_type_hint)
        (activity.binding as ActivityTypeCardLogBinding).leftRight2.rightText = activity.viewModel.defaultText
    }

    override fun onModeTwo() {
        val activity = activity
        // Mode "2" differs from mode "1" only by showing the layout. The search click sends
        // operaValue as the operation type only in this mode.
        activity.viewModel.mode = "2"
        (activity.mChooseVB.innerBinding as LeftRightTextView).visibility = View.GONE
        (activity.binding as ActivityTypeCardLogBinding).layout.visibility = View.VISIBLE
        (activity.binding as ActivityTypeCardLogBinding).leftRight2.setLeftTitle(R.string.card_type)
        (activity.binding as ActivityTypeCardLogBinding).leftRight2.setRightHint(R.string.card_type_hint)
        (activity.binding as ActivityTypeCardLogBinding).leftRight2.rightText = activity.viewModel.defaultText
    }

    override fun onModeThree() {
        val activity = activity
        // Mode "3" shows the car field because the search then requires a car id. leftRight2
        // switches to card number and shows threeText, the last command chosen.
        activity.viewModel.mode = "3"
        (activity.mChooseVB.innerBinding as LeftRightTextView).visibility = View.VISIBLE
        (activity.binding as ActivityTypeCardLogBinding).layout.visibility = View.GONE
        (activity.binding as ActivityTypeCardLogBinding).leftRight2.setLeftTitle(R.string.card_number)
        (activity.binding as ActivityTypeCardLogBinding).leftRight2.setRightHint(R.string.card_number_hint)
        (activity.binding as ActivityTypeCardLogBinding).leftRight2.rightText = activity.viewModel.threeText
    }

    override fun onTick(value: Long) {
        // A picked time clears the quick-range selection and fills the field being edited
        val activity = activity
        (activity.timeAdapter.value as ChooseTimeAdapter).selectedIndex = -1
        (activity.timeAdapter.value as ChooseTimeAdapter).notifyDataSetChanged()
        val dateHm = TimeFormatter.format(value, true)
        // The start time goes in secondView and the end time in firstView, which matches how the
        // search click reads the range. The picker closes after either write.
        if (activity.viewModel.isSelectingStart) {
            (activity.mChooseVB.secondView as LeftRightTextView).rightText = dateHm
        } else {
            (activity.mChooseVB.firstView as LeftRightTextView).rightText = dateHm
        }
        (activity.analysisAdapter.value as AnalysisAdapter2).close()
    }
}
