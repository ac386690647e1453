/*
 * Handles the result returned from a car or team picker. Kind 0 reads the car id and name, and any
 * other kind reads the team id and name. Both show the name in the screen's name field and store
 * the id in the view model.
 */
package app.stopcar

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity

class CarTeamResultCallback(val activity: StopCarActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(p1: ActivityResult) {
        when (kind) {
            0 -> {
                // A result without data, such as a cancelled pick, leaves the screen unchanged. A
                // missing extra becomes an empty string rather than null.
                p1.data?.let {
                    val id = it.getStringExtra("carId").orEmpty()
                    val name = it.getStringExtra("carName").orEmpty()
                    activity.getBinding().tvName.setText(name)
                    activity.getViewModel().carName = name
                    activity.getViewModel().carId = id
                }
            }
            else -> {
                p1.data?.let {
                    val id = it.getStringExtra("teamId").orEmpty()
                    val name = it.getStringExtra("teamName").orEmpty()
                    activity.getBinding().tvName.setText(name)
                    activity.getViewModel().teamId = id
                    activity.getViewModel()
                }
            }
        }
    }
}
