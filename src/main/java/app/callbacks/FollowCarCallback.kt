package app.callbacks

import callback.CarsPopupCallback
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.gd_gps.entity.GpsDetail

/**
 * The car picked in the cars popup (CallbackDispatcher kinds 3 and 14): MultiVehicleActivity
 * selects it and follows it on the map; MultiVehicleFragment selects it.
 */
class FollowCarCallback(private val host: Any) : CarsPopupCallback {
    override fun onCarClick(detail: GpsDetail) {
        if (host is MultiVehicleFragment) {
            host.viewModel.selectCar(detail.carId)
            return
        }
        val activity = host as MultiVehicleActivity
        activity.locationFixed = true
        activity.followCar = true
        activity.vehicleViewModel.selectCar(detail.carId)
    }
}
