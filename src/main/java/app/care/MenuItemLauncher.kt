package app.care

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.menu.MenuRouter
import app.permission.PermissionCallback
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuCfg

/**
 * Opens the screen of a native menu key. Mode 0 (the map screens) asks for the location first and
 * opens the screen once it is granted; mode 1 opens it at once.
 */
class MenuItemLauncher(val activity: Activity, val key: String, val mode: Int) : PermissionCallback {
    constructor(activity: Activity, menuCfg: MenuCfg, mode: Int) : this(activity, menuCfg.key, mode)

    fun launch() {
        if (mode == 0) {
            ViewBindings.permissionRequest(activity)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(this)
        } else {
            activity.startActivity(Intent(activity, MenuRouter.activityClassOf(key)))
        }
    }

    override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        if (allGranted) {
            activity.startActivity(Intent(activity, MenuRouter.activityClassOf(key)))
        } else {
            com.bumptech.glide.AppSession.showToast(
                activity.getString(R.string.no_permissions, activity.getString(R.string.permission_location_name)),
                activity
            )
        }
    }
}
