package callback

import com.qc31.gd_gps.entity.GpsDetail

/** Receives the car picked in CarsPopup. */
interface CarsPopupCallback {
    fun onCarClick(detail: GpsDetail)
}
