/*
 * Receives activity results for the simple-mode screen, chosen by index. Index 0 handles a car
 * pick: it pushes the returned car ID, video channels and name into the view model, stores the ID
 * through MmkvHolder and shows the name. Any other index forwards the "other" extra as a refresh
 * event, but only on RESULT_OK.
 */
package app.vehicle

import android.app.Activity
import androidx.core.view.GravityCompat
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.amap.ui.mode.SimpleModeActivity
import app.storage.MmkvHolder
import app.locale.Logger

class SimpleModeActivityResultHandler(
    private val activity: SimpleModeActivity,
    private val index: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                // The drawer closes even when the picker returned no data, and index 0 does not
                // check the result code.
                activity.binding.drawer.closeDrawer(GravityCompat.START)
                val data = result.data
                if (data != null) {
                    val carID = data.getStringExtra("carId")
                    // Only the name falls back to an empty string; carID and videos can be set in
                    // the view model as null.
                    val carName = data.getStringExtra("carName") ?: ""
                    val videos = data.getStringExtra("videos")
                    Logger.log("is28181-------------Activity--------------------$videos")
                    activity.viewModel.carId.setValue(carID)
                    activity.viewModel.carChannelData.setValue(videos)
                    activity.viewModel.carName.setValue(carName)
                    MmkvHolder.put(carID ?: "", "last_carId")
                    activity.binding.tvCarName.setText(carName)
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // other is null when no Intent came back, and 0 when the Intent lacks the
                    // extra.
                    val other = data?.getIntExtra("other", 0)
                    activity.viewModel.refreshEvent.setValue(other)
                }
            }
        }
    }
}
