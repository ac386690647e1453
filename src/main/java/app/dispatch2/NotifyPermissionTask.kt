package app.dispatch2

import app.util2.MenuManager
import com.bumptech.glide.AppHelpers
import com.qc31.amap.ui.mode.CarsModeActivity

/**
 * Starts the tracking stream on the cars home, asking first for the notification permission where
 * the system has one (ActionDispatcher kind 16).
 */
class NotifyPermissionTask(val activity: CarsModeActivity) {
    fun run() {
        if (AppHelpers.needsNotificationPermission()) {
            activity.requestNotificationPermission()
            return
        }
        MenuManager.runNumberStream()
    }
}
