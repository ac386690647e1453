/*
 * Runs a one-argument callback against a CarMapFragment and always returns Unit. Kind 0 takes an
 * Int index and uploads a car report for the loaded GPS detail. Kind 1 reloads the car by its
 * current id. Every other kind moves the camera to the last position and, when the panel is not
 * 220 dp, shows and binds the car info.
 */
package app.monitor

import android.view.View
import com.qc31.amap.maplib.MapUtil
import app.util2.CarReportUploader

class CarInfoCallback(private val fragment: CarMapFragment, private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                // A non-Int argument throws here. The index is sent as its string form, e.g. 3
                // becomes "3", and nothing is uploaded while gpsDetail is null.
                val index = arg as Int
                val gps = fragment.carViewModel.gpsDetail
                if (gps != null) {
                    (fragment.naviViewModel.value as CarReportUploader).uploadCarReport(
                        gps.carPlate,
                        gps.carId,
                        index.toString(),
                    )
                }
            }
            1 -> {
                val carId = fragment.carViewModel.currentCarId
                // A null or empty id skips the reload.
                if (!carId.isNullOrEmpty()) {
                    val viewModel = fragment.carViewModel
                    viewModel.loadByCarId(carId)
                }
            }
            else -> {
                // The camera moves only once a position has arrived.
                val latLng = fragment.lastLatLng
                if (latLng != null) {
                    // At 220 the camera zooms onto the point; at any other panel height it uses
                    // the offset move instead.
                    if (fragment.panelHeight == 220) MapUtil.moveCameraToZoom(fragment.map!!, latLng) else
                        MapUtil.moveCameraWithOffset(fragment.map!!, latLng)
                }
                // The info block is shown only on the taller panel, and only when there is a
                // detail to bind.
                if (fragment.panelHeight != 220 && fragment.carViewModel.gpsDetail != null) {
                    fragment.mInfoVB.llCarInfo.visibility = View.VISIBLE
                    fragment.bindGpsDetail()
                }
            }
        }

        return Unit
    }
}
