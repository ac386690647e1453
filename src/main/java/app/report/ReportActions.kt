package app.report

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util2.AppFlags
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import picker.AnalysisAdapter2

/**
 * The report query screen's callbacks, one class for several: 0 builds the time picker, 1 picks
 * the car, 2 edits the second (end) time, 3 the first (start) time; as a result callback it takes
 * the chosen car. The picked time goes to the screen's eventHandler.
 */
class ReportActions(
    private val host: ReportActivityBase,
    private val kind: Int
) : Function0<Any>, ActivityResultCallback<ActivityResult> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val vm = host.provideViewModel()
            AnalysisAdapter2(host, host.eventHandler, "2000-01-01 00:00", vm.currentDateString(), !vm.dayMode).apply {
                second = !vm.dayMode
            }
        }
        1 -> {
            if (AppFlags.isTeamMode) {
                host.resultLauncher.launch(Intent(host, TeamsCarsActivity::class.java))
            } else {
                host.resultLauncher.launch(Intent(host, ChooseCarActivity::class.java))
            }
        }
        2 -> {
            host.editingSecond = true
            (host.timePicker.value as AnalysisAdapter2).show((host.mChooseVB.secondView as LeftRightTextView).rightText)
        }
        else -> {
            host.editingSecond = false
            (host.timePicker.value as AnalysisAdapter2).show((host.mChooseVB.firstView as LeftRightTextView).rightText)
        }
    }

    /** A cancelled pick keeps the previous car; the picked car's team goes with it. */
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data ?: return
        val carId = data.getStringExtra("carId") ?: ""
        val carName = data.getStringExtra("carName") ?: ""
        (host.mChooseVB.innerBinding as LeftRightTextView).setRightText(carName)
        val vm = host.provideViewModel()
        vm.carId = carId
        vm.plate = carName
        vm.teamName = data.getStringExtra("teamName") ?: ""
    }
}
