package app.alarm.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity

/** Takes the car picked for the temperature query into its row and view model (ActionDispatcher kind 13). */
class TempCarResult(val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // Team, car name and car id are all set together from one result. A missing extra
        // becomes "".
        if (data != null) {
            val carId = data.getStringExtra("carId") ?: ""
            val carName = data.getStringExtra("carName") ?: ""
            val teamName = data.getStringExtra("teamName") ?: ""
            val targetActivity = target as TempActivity
            (targetActivity.chooseBinding.carText as LeftRightTextView).setRightText(carName)
            val viewModel = targetActivity.viewModel
            viewModel.teamName = teamName
            viewModel.carName = carName
            viewModel.carId = carId
        }
    }
}
