/*
 * Consumes updates for the car map screen, with kind choosing the payload type. Kind 0 passes a
 * ToastEntity to the fragment. Kind 1 takes a GpsDetail: it stores lastLatLng, creates or updates
 * the car marker, rebinds the info while isLoading is set, and moves the camera. Every other kind
 * takes an Int count, restarts the rotate animation on icon3 when the count is 1, and writes the
 * count into timeText.
 */
package app.monitor

import android.view.View
import com.amap.api.maps.model.LatLng
import com.qc31.amap.databinding.MapLocationBinding
import com.qc31.amap.maplib.MapUtil
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import io.reactivex.rxjava3.functions.Consumer
import app.config.AppSettings
import app.dispatch.StringUtils
import app.map.MarkerStyles
import app.util2.AppUtils
import app.util3.logMessage
import app.util3.playAnimation

class MonitorUpdateConsumer(
    private val fragment: CarMapFragment,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(payload: Any) {
        when (kind) {
            0 -> fragment.handleToast(payload as ToastEntity)
            1 -> {
                val gpsDetail = payload as GpsDetail
                if (gpsDetail.glat.isNotEmpty() && gpsDetail.glng.isNotEmpty()) {
                    fragment.lastLatLng = LatLng(gpsDetail.glat.toDouble(), gpsDetail.glng.toDouble())

                    val mapMarker = MarkerStyles.createMarkerIcon(fragment.requireContext(), gpsDetail.carId, gpsDetail.state, gpsDetail.drct, gpsDetail.carName, gpsDetail.carPlate, gpsDetail.iconLink, fragment.carViewModel.showPlate, gpsDetail.speed)
                    val marker = fragment.marker
                    // The marker is added on the first usable update; later updates move it and
                    // swap its icon rather than adding another.
                    if (marker == null) {
                        fragment.marker = MapUtil.addBelowMaskMarker(fragment.map!!, fragment.lastLatLng!!, mapMarker)
                    } else {
                        marker.setPosition(fragment.lastLatLng)
                        marker.setIcon(mapMarker)
                    }

                    if (fragment.isLoading) {
                        fragment.mInfoVB.llCarInfo.visibility = View.VISIBLE
                        fragment.bindGpsDetail()
                    }

                    // At 220 the camera always zooms onto the car. Otherwise, the first update
                    // after a pause clears isPaused and uses the offset move. After that the
                    // camera follows only in center mode.
                    if (fragment.panelHeight == 220) MapUtil.moveCameraToZoom(fragment.map!!, fragment.lastLatLng!!) else if (fragment.isPaused) {
                        fragment.isPaused = false
                        MapUtil.moveCameraWithOffset(fragment.map!!, fragment.lastLatLng!!)
                    } else if (AppSettings.isCenterMode) MapUtil.moveCameraAdjusted(fragment.map!!, fragment.lastLatLng!!)
                }
            }

            else -> {
                val progress = payload as Int?
                if (progress == 1) {
                    val icon = (fragment.binding!! as MapLocationBinding).icon3
                    AppUtils.busy = false

                    icon.clearAnimation()
                    val animatedIcon = (fragment.binding!! as MapLocationBinding).icon3
                    logMessage("***************   ", "    ************", AppUtils.busy)

                    if (!AppUtils.busy) {
                        animatedIcon.playAnimation(com.qc31.gd_gps.R.anim.anim_rotate_round, false)
                        AppUtils.busy = true
                    }
                }
                // Integer division picks the format: 150 gives 150 / 60 = 2 with the minute unit,
                // 7200 gives 120 with the minute unit, and 45 is shown as 45 with unit_minute_2.
                progress!!.let {
                    if (it / 3600 > 0) (fragment.binding!! as MapLocationBinding).timeText.text = StringUtils.formatWithUnit(it / 60, fragment.getString(R.string.unit_minute))
                    else if (it / 60 > 0) (fragment.binding!! as MapLocationBinding).timeText.text = StringUtils.formatWithUnit(it / 60, fragment.getString(R.string.unit_minute))
                    else (fragment.binding!! as MapLocationBinding).timeText.text = "$progress" + fragment.getString(R.string.unit_minute_2)
                }
            }
        }

    }
}
