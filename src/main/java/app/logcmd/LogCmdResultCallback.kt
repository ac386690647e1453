/*
 * Receives picker results for LogCmdActivity by kind: kind 0 takes a car, kind 1 a log type, and
 * any other kind a command. Each copies the picked name into its field and the id into the view
 * model, where the search click later checks it. A result with no data intent changes nothing, and
 * a missing extra becomes an empty string.
 */
package app.logcmd

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityTypeCardLogBinding
import com.qc31.gd_gps.ui.main.report.logcmd.LogCmdActivity

/** Handles the car, log type and command picker results of the host activity. */
internal class LogCmdResultCallback(private val activity: LogCmdActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(p1: ActivityResult) {
        val activity = activity
        when (kind) {
            0 -> {
                val data: Intent? = p1.data
                if (data != null) {
                    // The car name is shown in the car field, while carId is what the mode "3"
                    // search sends.
                    val strCarId = data.getStringExtra("carId") ?: ""
                    val strCarName = data.getStringExtra("carName") ?: ""
                    (activity.mChooseVB.innerBinding as LeftRightTextView).rightText = strCarName
                    activity.viewModel
                    activity.viewModel.carId = strCarId
                }
            }
            1 -> {
                val data: Intent? = p1.data
                if (data != null) {
                    val id = data.getStringExtra("id") ?: ""
                    val other = data.getStringExtra("other") ?: ""
                    (activity.binding as ActivityTypeCardLogBinding).leftRight2.rightText = other
                    // defaultText is kept so that onModeDefault and onModeTwo can restore this
                    // label after a switch away to mode "3".
                    activity.viewModel.defaultText = other
                    activity.viewModel.typeId = id
                }
            }
            else -> {
                val data: Intent? = p1.data
                if (data != null) {
                    val id = data.getStringExtra("id") ?: ""
                    val other = data.getStringExtra("other") ?: ""
                    (activity.binding as ActivityTypeCardLogBinding).leftRight2.rightText = other
                    activity.viewModel.threeText = other
                    activity.viewModel.cmdId = id
                }
            }
        }
    }
}
