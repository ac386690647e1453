package app.click

import app.permission.PermissionCallback
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity

/**
 * Notification permission answer of the system settings' push switch (SwitchCallback kind 4):
 * granted turns push on through the screen's enablePush, which runs [onEnabled] 300 ms later;
 * denied only shows the message.
 */
class SystemSetPushPermissionCallback(val activity: SystemSetActivity, val onEnabled: () -> Unit) : PermissionCallback {

    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        if (allGranted) {
            activity.enablePush(onEnabled)
        } else {
            com.bumptech.glide.c_2.B(2131887870, activity)
        }
    }
}
