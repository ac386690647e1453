package app.map2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.amap.maplib.R

/**
 * One object handles both the permission result and the return from location settings.
 */
class LocationPermissionCallback(private val fragment: LocationMapFragment) :
    ActivityResultCallback<ActivityResult>, o2.a_2 {

    // Explains why the location permissions are needed before they are requested
    fun showRationaleDialog(scope: r2.a_2, deniedList: ArrayList<String>) {
        // The permission name is inserted into the app-name string.
        val msg = fragment.getString(R.string.app_name_2, fragment.getString(R.string.permission_map))
        val confirm = fragment.getString(R.string.permission_confirm)
        val dismiss = fragment.getString(R.string.permission_denied)
        scope.a.g(scope.b, false, deniedList, msg,confirm, dismiss)

    }

    /**
     * This is the result of the location permission request.
     */
    override fun b(
        allGranted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        if (allGranted) {
            fragment.enableMyLocation()
        } else {
            fragment.showToastRes(R.string.should_map_permission_2)
        }
    }

    /**
     * After returning from settings, the flag is cleared so a still-disabled GPS shows a hint
     * instead of reopening settings.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        fragment.showSettingsDialog = false

        fragment.enableMyLocation()
    }

}
