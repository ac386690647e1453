package regionmap

import app.callbacks.CarPickCallback
import app.dialog.ApiService
import app.dialog.DriverListPopup
import app.dispatch.TalkCloseAction
import app.map.cluster.ClusterManager
import app.region.map.RegionMapHandler
import app.zalleno.map.PopupDismissHandler
import com.qc31.amap.ui.region.RegionMapActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.popup.CarsPopup
import com.qc31.gd_gps.ui.popup.LegendPopup3
import com.qc31.gd_gps.ui.popup.MultiMonitorPopup

/**
 * Builds one of RegionMapActivity's lazily made parts; mode picks which, and the caller's Lazy
 * type must match it: 0 legend popup, 1 cars popup, 2 multi-monitor popup, 3 talk dialog,
 * 4 drivers popup, 5 share popup, 6 cluster manager, 7 and 8 the start-mileage and speed titles.
 */
class RegionLazyFactory<T>(private val activity: RegionMapActivity, private val mode: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val a = activity
        val part: Any = when (mode) {
            0 -> LegendPopup3(a)
            // Dismissing the cars popup clears the region's pending refresh (PopupDismissHandler 3);
            // a picked car goes to ActionDispatcher kind 26's region map branch.
            1 -> CarsPopup(a).apply { setOnDismissListener(PopupDismissHandler(a, 3)); callback = CarPickCallback(a, this, 0) }
            2 -> MultiMonitorPopup(a)
            // Cancelling the talk dialog closes the talk (TalkCloseAction).
            3 -> ApiService(a, TalkCloseAction())
            4 -> DriversPopup(a)
            // The picked report type goes to RegionMapHandler's upload branch.
            5 -> DriverListPopup(a, RegionMapHandler(a, 13))
            6 -> ClusterManager(a, a.map2)
            7 -> a.getString(R.string.speed_label_pre_mile)
            else -> a.getString(R.string.speed_label_speed)
        }
        return part as T
    }
}
