package app.dispatch2

import app.storage.MmkvHolder
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorPopup

/**
 * Shows SimpleMonitorActivity's tip popup on the first run only (ActionRunnable kind 20).
 */
class SimpleMonitorTipTask(val activity: SimpleMonitorActivity) : Runnable {
    override fun run() {
        // The flag defaults to true when unset, so the popup shows only on the first run.
        // It is cleared before showing, so a failed show is not retried.
        if (MmkvHolder.getBoolean("isSimpleMonitor", true)) {
            MmkvHolder.put(false, "isSimpleMonitor")
            val popup = SimpleMonitorPopup(activity)
            activity.popup = popup
            popup.showAtLocation(activity.binding.rootView, 0, 0, 0)
        }
    }
}
