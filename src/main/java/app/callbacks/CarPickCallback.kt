package app.callbacks

import app.alarm.ui.CarsPopupItemClickListener
import callback.CarsPopupCallback
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.popup.CarsPopup

/**
 * CallbackDispatcher's cars-popup kinds: the map screen in [target] (kind 3 MultiVehicleActivity,
 * 12 CarsModeActivity, 14 MultiVehicleFragment, any other the region map) and its popup in
 * [payload]. The picked car goes to ActionDispatcher kind 26 (CarsPopupItemClickListener).
 */
class CarPickCallback(@JvmField val target: Any, @JvmField val payload: CarsPopup, @JvmField val kind: Int) :
    CarsPopupCallback {
    override fun onCarClick(detail: GpsDetail) {
        CarsPopupItemClickListener(payload).onItemClick(payload.adapter, payload.contentView, payload.adapter.data.indexOf(detail))
    }
}
