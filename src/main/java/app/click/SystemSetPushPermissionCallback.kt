package app.click

import app.binding.inflate.ActionRunnable
import app.holder.AppHolder
import app.locale.Logger
import app.permission.PermissionCallback
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity

/**
 * Notification permission answer of the system settings' push switch (SwitchCallback kind 4):
 * granted turns push on and runs [onEnabled] 300 ms later; denied only shows the message.
 */
class SystemSetPushPermissionCallback(val activity: SystemSetActivity, val onEnabled: () -> Unit) : PermissionCallback {

    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        if (allGranted) {
            val holder = AppHolder.holder
            if (holder != null) {
                // 打开推送
                val app = holder.value as AmapApp
                app.timerEnabled = true
                app.initPush()
                PushManager.getInstance().turnOnPush(app)
                Logger.info("=====================开启")
            }
            val mBangding = activity.binding
            // Same flow as kind 3, but for the system settings screen.
            val l = ActionRunnable(onEnabled, 3)
            mBangding.root.postDelayed(l, 300L)
        } else {
            com.bumptech.glide.AppSession.showToast(R.string.push_not_ready, activity)
        }
    }
}
