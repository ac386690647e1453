/*
 * Routes emitted values to SimpleMonitorActivity. For id 0 the value is a ToastEntity and is shown
 * as a toast; for any other id it is the car list and drives the page's load state.
 */
package app.monitor.simple

import app.rx.Consumer2
import app.ui.loadsir.EmptyStateCallback
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity

class MonitorConsumer(
    val activity: SimpleMonitorActivity,
    val id: Int
) : Consumer2<Any> {

    // 0: toast messages, otherwise: the loaded car list
    override fun accept(o: Any) {
        when (id) {
            0 -> {
                val entity = o as ToastEntity
                activity.showToast(entity)
            }
            else -> {
                val data = o as List<GpsDetail>
                // An empty list shows the empty-state page and leaves the adapter's previous items
                // in place.
                if (data.isEmpty()) {
                    activity.loadService.showCallback(EmptyStateCallback::class.java)
                } else {
                    // The detail_loaded toast shows only for the first non-empty list after
                    // hasAutoStarted is set, because the flag is cleared right after.
                    if (activity.hasAutoStarted) {
                        com.bumptech.glide.AppSession.showToast(activity, R.string.detail_loaded)
                    }
                    activity.hasAutoStarted = false
                    activity.loadService.showSuccess()
                    activity.adapter.setList(data)
                }
            }
        }
    }
}
