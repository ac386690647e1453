/*
 * Handles the result coming back to the car monitor screen, and does one of two things depending
 * on the kind it was built with. With kind 0 it stops video, copies the chosen car's id, name and
 * videos into the screen's view model and name field, and saves the id. With any other kind it
 * passes the "other" extra to the view model, but only on an OK result.
 */
package app.click

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.binding3.CarMonitorBinding
import app.storage.MmkvHolder
import com.qc31.amap.ui.carmonitor.CarMonitorActivity

/**
 * 车辆监控页面的结果回调。
 * [kind] = 0：更新所选车辆的 id、名称与视频；其他：结果为 OK 时更新 other 选项。
 */
class CarMonitorResultListener(
    private val activity: CarMonitorActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Playback stops before the data check, so it also stops when the picked screen
                // returns no data.
                activity.videoFragment?.stopPlayback()

                val data: Intent? = result.data
                // Kind 0 never checks the result code; the presence of data alone decides whether
                // the selection changes.
                if (data != null) {
                    val carId = data.getStringExtra("carId")
                    // Only the name falls back to an empty string. A missing car id or videos
                    // extra reaches the view model as null.
                    val carName = data.getStringExtra("carName") ?: ""
                    val videos = data.getStringExtra("videos")
                    activity.monitorViewModel.carIdState.update(carId)
                    activity.monitorViewModel.videosState.update(videos)
                    activity.monitorViewModel.carNameState.update(carName)

                    activity.selectedCarId = carName
                    (activity.binding as CarMonitorBinding).carNameText.setText(carName)
                    // A missing id is saved as an empty string under "last_carId".
                    MmkvHolder.save(carId ?: "", "last_carId")
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // With no data returned this is null rather than 0, and that null goes to the
                    // view model.
                    val commaIndex = result.data?.getIntExtra("other", 0)
                    activity.monitorViewModel.otherState.update(commaIndex)
                }
            }
        }
    }
}
