package app.dispatch2

import app.util2.MenuManager
import com.bumptech.glide.d_2
import com.qc31.amap.ui.mode.CarsModeActivity

/**
 * Starts the tracking stream on the cars home, asking first for the notification permission where
 * the system has one (ActionDispatcher kind 16).
 */
class NotifyPermissionTask(val activity: CarsModeActivity) {
    fun run() {
        if (d_2.C()) {
            activity.requestNotificationPermission()
            return
        }
        MenuManager.runNumberStream()
    }
}
