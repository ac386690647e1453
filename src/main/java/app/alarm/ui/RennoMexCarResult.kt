package app.alarm.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity

/** Takes the car picked for the RennoMex query into its row and view model (ActionDispatcher kind 3). */
class RennoMexCarResult(val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // No data usually means the chooser was left without a pick, and in that case the
        // current car stays selected. Missing extras become empty strings.
        if (data != null) {
            val carId = data.getStringExtra("carId") ?: ""
            val carName = data.getStringExtra("carName") ?: ""
            val targetActivity = target as RennoMexActivity
            (targetActivity.chooseVB.carText as LeftRightTextView).setRightText(carName)
            val viewModel = targetActivity.viewModel
            viewModel.carName = carName
            val viewModel2 = targetActivity.viewModel
            viewModel2.carId = carId
        }
    }
}
