/*
 * Handles two kinds of result for SimpleMonitorActivity in one class: the location permission
 * outcome for video, and the result of the team picker. A grant opens the car monitor screen for
 * the selected vehicle, and a denial shows a toast. A picked team reloads the list with the team
 * id as keyword and retitles the screen.
 */
package app.monitor.simple

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.listener2.AppContextHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity
import app.permission.PermissionCallback

class TeamSelectResultHandler(
    private val activity: SimpleMonitorActivity
) : ActivityResultCallback<ActivityResult>, PermissionCallback {

    override fun onResult(granted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        if (granted) {
            // The target class is looked up by the name "CarMonitorActivity" through
            // AppContextHolder; gpsDetail must still be set when the permission answer arrives.
            activity.startActivity(
                Intent(
                    activity,
                    AppContextHolder.getInstance().findClass("CarMonitorActivity")
                ).putExtra("carId", activity.gpsDetail!!.carId)
                    .putExtra("isVideo", activity.gpsDetail!!.videos)
                    .putExtra("plate", com.bumptech.glide.AppHelpers.plateOrEmpty(activity.gpsDetail!!.carPlate))
            )
        } else {
            // The video_permission label is formatted into the permission_tips_video message.
            val str = activity.getString(R.string.video_permission)
            com.bumptech.glide.AppSession.showToast(
                activity.getString(R.string.permission_tips_video, str),
                activity
            )
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val data: Intent? = result.data
        // A result without data changes nothing: keyword, list, drawer and title stay as they
        // were.
        if (data != null) {
            val str2 = data.getStringExtra("teamId") ?: ""
            val str3 = data.getStringExtra("teamName") ?: ""
            // Missing extras fall back to an empty id and name and a count of "0", so a result
            // carrying only teamId still reloads and gives a title ending in " (0)".
            val str4 = data.getStringExtra("carNum") ?: "0"
            activity.viewModel.keyword = str2
            activity.viewModel.loading = false
            activity.viewModel.loadData()
            activity.binding.lyDrawer.closeDrawers()
            // The title is the name shortened by ellipsize with 10, one space, then the count in
            // parentheses; MonitorActionHandler code 9 puts two spaces there instead of one.
            activity.mMonitorBarVB.titleView.text = com.bumptech.glide.AppHelpers.ellipsize(10, str3) + " (" + str4 + ")"
        }
    }
}
