package app.dispatch

import android.content.Intent
import app.permission.PermissionCallback
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity

/**
 * The foreground-service permission answer of the system settings: once granted, the alarm
 * service is restarted (stopped first, so a running one is recreated).
 */
class ServicePermissionHandler(private val activity: SystemSetActivity, private val kind: Int) : PermissionCallback {
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        if (allGranted) {
            val intent = activity.serviceIntent as Intent
            activity.stopService(intent)
            activity.startService(intent)
        }
    }
}
