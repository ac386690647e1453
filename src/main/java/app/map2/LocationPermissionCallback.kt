/*
 * Callback object that serves two roles for a LocationMapFragment: the PermissionX result and the
 * result of the location settings screen. A granted permission result and any return from settings
 * both lead to the fragment's enableMyLocation. A denied result shows a toast instead.
 */
package app.map2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.amap.maplib.R

import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
class LocationPermissionCallback(private val fragment: LocationMapFragment<*>) :
    ActivityResultCallback<ActivityResult>, RequestCallback {

    // Explains why the location permissions are needed before they are requested
    fun showRationaleDialog(scope: ExplainScope, deniedList: ArrayList<String>) {
        // The permission_map text is passed as a format argument to the app_name_2 string.
        val msg = fragment.getString(R.string.app_name_2, fragment.getString(R.string.permission_map))
        val confirm = fragment.getString(R.string.permission_confirm)
        val dismiss = fragment.getString(R.string.permission_denied)
        scope.showRequestReasonDialog(deniedList, msg,confirm, dismiss)

    }

    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            fragment.enableMyLocation()
        } else {
            fragment.showToastRes(R.string.should_map_permission_2)
        }
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // The flag is cleared first, so if GPS is still off, enableMyLocation shows a hint instead
        // of reopening settings.
        fragment.showSettingsDialog = false

        fragment.enableMyLocation()
    }

}
