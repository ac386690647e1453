package app.dispatch

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity

/**
 * Car picked for the vibration report (ListenerDispatcher's last kind): shows it and stores it on
 * the view model.
 */
class DampCarResultCallback(val target: DampActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data ?: return
        val extra1 = intent.getStringExtra("carId").let { if (it != null) it else "" }
        val extra = intent.getStringExtra("carName").let { if (it != null) it else "" }
        val stringExtra = intent.getStringExtra("teamName").let { if (it != null) it else "" }
        val activity1 = target
        (activity1.chooseVB.carSelect as LeftRightTextView).setRightText(extra)
        // Car id, car name and team name default to empty strings when absent.
        activity1.viewModel.teamName = stringExtra
        activity1.viewModel.title = extra
        activity1.viewModel.deviceId = extra1
    }
}
