/*
 * Dispatches LogCmdActivity's UI actions by kind. Kind 0 builds the time picker, kind 1 opens a
 * car chooser, kind 2 opens the command or log-type list, and any other kind opens the picker for
 * one range field. Car and list choices come back through the activity's launchers, and picked
 * times come back through activity.callbacks. The range-field kinds set viewModel.isSelectingStart
 * before showing the picker, because the callback reads that flag to choose which field to fill.
 */
package app.logcmd

import android.content.Intent
import app.util2.AppFlags
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.logcmd.CmdActivity
import com.qc31.gd_gps.ui.main.report.logcmd.LogCmdActivity
import com.qc31.gd_gps.ui.main.report.logcmd.LogsActivity
import picker.AnalysisAdapter2

/** Builds the time picker and handles the car, command/type and time field clicks of the host activity. */
internal class LogCmdActionSource(private val activity: LogCmdActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val activity = this.activity
        return when (kind) {
            0 -> {
                val t = activity.viewModel.getCurrentRange()
                // The picker runs from a fixed earliest-time string to the view model's current
                // range, with its flag set on. The range-field kinds cast
                // activity.analysisAdapter.value to AnalysisAdapter2, so that holder must yield
                // this type.
                AnalysisAdapter2(activity, activity.callbacks, "2000-01-01 00:00", t, true).also { it.setFlag(true) }
            }
            1 -> {
                // In team mode cars are picked from the team list; otherwise the single-car
                // chooser opens. Both return through carLauncher.
                if (AppFlags.isTeamMode) activity.carLauncher.launch(Intent(activity, TeamsCarsActivity::class.java))
                else activity.carLauncher.launch(Intent(activity, ChooseCarActivity::class.java))
            }
            2 -> {
                val activity = activity
                // Mode "3" searches by command, so it opens the command list. Every other mode
                // picks a log type instead.
                if (activity.viewModel.mode == "3") {
                    activity.cmdLauncher.launch(Intent(activity, CmdActivity::class.java))
                } else {
                    activity.logsLauncher.launch(Intent(activity, LogsActivity::class.java))
                }
            }
            3 -> {
                // Opens the picker for the start time
                val activity = activity
                // This is set before showAt so that onTick writes the picked time into secondView,
                // which holds the start time. The picker opens at that field's current text.
                activity.viewModel.isSelectingStart = true
                (activity.analysisAdapter.value as AnalysisAdapter2).showAt(
                    (activity.mChooseVB.secondView as LeftRightTextView).getRightText(),
                )
            }
            else -> {
                // Opens the picker for the end time
                val activity = activity
                // With the flag false, onTick fills firstView, which holds the end time. The
                // picker opens at that field's current text.
                activity.viewModel.isSelectingStart = false
                (activity.analysisAdapter.value as AnalysisAdapter2).showAt(
                    (activity.mChooseVB.firstView as LeftRightTextView).getRightText(),
                )
            }
        }
    }
}
