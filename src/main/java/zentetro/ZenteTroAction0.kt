/*
 * Runs one of ZenteTroActivity's parameterless actions, chosen by kind, inside the activity's
 * scope so that its launchers, view model and chooser views are reached directly. Kinds 0 and 2
 * launch chooser screens. Kind 1 builds a date-time picker adapter and returns it, and that is the
 * only useful return value. Kind 3 and every other kind record which time bound is being picked
 * and seed cityAdapter with that bound's current text. All the other kinds return Unit.
 */
package zentetro

import android.content.Intent
import app.util2.AppFlags
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity
import picker.AnalysisAdapter2

// kind selects which of the activity's no-argument actions this instance runs
class ZenteTroAction0(
    val activity: ZenteTroActivity,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        activity.run {
            return when (kind) {
                0 -> {
                    // The region chooser is started through timeLauncher, so its result comes back
                    // to that launcher's callback.
                    timeLauncher.launch(Intent(this, ChooseRegionsActivity::class.java))
                    Unit
                }
                1 -> {
                    // The picker ranges from a fixed earliest time up to viewModel.currentTime().
                    // Its last argument and setShowTime both take the negation of hideTime, so
                    // when hideTime is true the time part is hidden.
                    AnalysisAdapter2(
                        this,
                        pickerHost,
                        "2000-01-01 00:00",
                        viewModel.currentTime(),
                        !viewModel.hideTime
                    ).apply {
                        setShowTime(!viewModel.hideTime)
                    }
                }
                2 -> {
                    // With AppFlags.isTeam set, the team car chooser opens; otherwise the single
                    // car chooser opens. Both report to regionLauncher.
                    if (AppFlags.isTeam) {
                        regionLauncher.launch(Intent(this, TeamsCarsActivity::class.java))
                    } else {
                        regionLauncher.launch(Intent(this, ChooseCarActivity::class.java))
                    }
                    Unit
                }
                3 -> {
                    // Marks the start bound as being picked and seeds the picker with the start
                    // text held in firstView.
                    viewModel.isChooseStart = true
                    // cityAdapter is read through value, so the adapter is obtained at this point.
                    // It is seeded with the row's current right text, so the picker opens at the
                    // value already shown.
                    cityAdapter.value.setSelectedValue(
                        (mChooseVB.firstView as LeftRightTextView).rightText
                    )
                    Unit
                }
                else -> {
                    // Any other kind picks the end bound, seeded from secondView.
                    viewModel.isChooseStart = false
                    cityAdapter.value.setSelectedValue(
                        (mChooseVB.secondView as LeftRightTextView).rightText
                    )
                    Unit
                }
            }
        }
    }
}
