/*
 * Bundles several zero-argument actions for AnalogBaseActivity into one class, and caseIndex picks
 * which one runs: index 0 builds the AnalysisAdapter2 that serves as the lazy initializer of
 * timePicker, index 1 starts car selection, and indices 2 and 3 open the time picker on the second
 * or first time row. invoke returns the built adapter for index 0 and Unit for the others.
 */
package app.analog

import android.content.Intent
import app.util2.AppFlags
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import picker.AnalysisAdapter2

class AnalogActions(
    private val host: AnalogBaseActivity,
    private val caseIndex: Int
) : Function0<Any> {

    override fun invoke(): Any = when (caseIndex) {

        STATUS -> {
            val a = host
            val carId = a.viewModel.currentCarId()
            val first = !a.viewModel.isSingle
            AnalysisAdapter2(
                a,
                a.imageLoader,
                "2000-01-01 00:00",
                carId,
                first
            ).apply {
                second = !a.viewModel.isSingle
            }
        }

        PICKER -> {
            val a = host
            // Clears the selected sensor index before a new car is picked, because the sensor list
            // is reloaded for that car when the picker returns.
            a.viewModel.mnIndex = ""
            if (AppFlags.isTeamMode) {
                a.carPicker.launch(Intent(a, TeamsCarsActivity::class.java))
            } else {
                a.carPicker.launch(Intent(a, ChooseCarActivity::class.java))
            }
        }

        TEXT -> {
            val a = host
            a.viewModel.editingSecond = true
            // Reading value runs index 0 on first access, so this cast always meets an
            // AnalysisAdapter2.
            val adapter = a.timePicker.value as AnalysisAdapter2
            adapter.show((a.mChooseVB.secondView as LeftRightTextView).rightText)
        }

        else -> {
            val a = host
            a.viewModel.editingSecond = false
            val adapter = a.timePicker.value as AnalysisAdapter2
            adapter.show((a.mChooseVB.firstView as LeftRightTextView).rightText)
        }
    }

    companion object {
        private const val STATUS = 0
        private const val PICKER = 1
        private const val TEXT = 2
    }
}
