/*
 * Builds, for each kind, one of the popups, helpers or label strings that MultiVehicleFragment
 * needs, so one class can serve as the initializer for each lazily created member. Each object
 * kind is constructed fresh from the fragment's context, and kinds 1, 5 and 6 also wire callbacks
 * back into the fragment.
 */
package app.vehicle

import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.popup.CarsPopup
import com.qc31.gd_gps.ui.popup.LegendPopup3
import com.qc31.gd_gps.ui.popup.MapMorePopup
import com.qc31.gd_gps.ui.popup.MultiMonitorPopup
import app.dialog.ApiService
import app.dialog.DriverListPopup
import app.callbacks.CarPickCallback
import app.zalleno.map.PopupDismissHandler
import app.map.cluster.ClusterManager

// Lazy initializers of MultiVehicleFragment, selected by kind.
class VehiclePopupFactory(
    val f: MultiVehicleFragment,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> LegendPopup3(f.requireContext())
            1 -> ApiService(f.requireContext(), LazyInstanceFactory(f, 1))
            2 -> MapMorePopup(f.requireContext())
            3 -> MultiMonitorPopup(f.requireContext())
            4 -> DriversPopup(f.requireContext())
            // Kind 20 falls into VehicleClickAction's fallback, so a pick in this popup uploads a
            // car report for the current car.
            5 -> DriverListPopup(f.requireContext(), VehicleClickAction(f,20))
            // The popup is configured before it is returned, with dismiss handling of kind 2 and a
            // car pick callback of kind 14 that holds this popup.
            6 -> CarsPopup(f.requireContext()).also { popup ->
                popup.setOnDismissListener(PopupDismissHandler(f, 2))
                popup.callback = CarPickCallback(f, popup,14)
            }
            // The fragment's map is read when this runs, not when the factory is created.
            7 -> ClusterManager(f.requireContext(), f.mAMap)
            // Kind 8 and all unlisted kinds return label strings instead of objects, and any kind
            // above 8 gives the pre-mile label.
            8 -> f.getString(R.string.speed_label_speed)
            else -> f.getString(R.string.speed_label_pre_mile)
        }
    }
}
