/*
 * Handles two kinds of result for the list monitor fragment: the outcome of a location permission
 * request, and an activity result that carries a chosen team. A granted permission opens the car
 * monitor screen for the fragment's selected car, and a denial shows a toast. A team result
 * reloads the list keyed by the team ID and updates the drawer and summary text.
 */
package alarm.ui

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.core.ActivityRegistry
import com.qc31.gd_gps.R
import app.permission.PermissionCallback

class MonitorCallback(private val fragment: MonitorListFragment) : PermissionCallback, ActivityResultCallback<ActivityResult> {
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        // Requires fragment.gpsDetail to be set, since it is read with !! and a null selection
        // throws.
        if (allGranted) {
            val intent = Intent(fragment.requireContext(), ActivityRegistry.getInstance().getActivityClass("CarMonitorActivity"))
            intent.putExtra("carId", fragment.gpsDetail!!.carId)
            intent.putExtra("isVideo", fragment.gpsDetail!!.videos)
            intent.putExtra("plate", com.bumptech.glide.AppHelpers.plateOrEmpty(fragment.gpsDetail!!.carPlate))
            fragment.startActivity(intent)
        } else {
            val msg = fragment.getString(R.string.android_yu_permission_msg, fragment.getString(R.string.android_yu_permission_location))
            com.bumptech.glide.AppSession.showToast(msg, fragment.requireContext())
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A result with no data intent returns here and changes nothing.
        val data = result.data ?: return
        // Missing extras become empty strings, so an absent teamId reloads with an empty keyword.
        val teamId = data.getStringExtra("teamId") ?: ""
        val teamName = data.getStringExtra("teamName") ?: ""
        fragment.viewModel.keyword = teamId
        fragment.viewModel.loading = false
        fragment.viewModel.loadData()
        fragment.binding.drawerLayout.e(false)
        fragment.binding.summaryText.setText(com.bumptech.glide.AppHelpers.ellipsize(10, teamName).toString())
    }
}
