/*
 * Turns each GPS detail pushed through an RxJava Consumer into updates on the popup screen. It
 * parses the coordinates, builds a marker icon, and then either creates the map marker or moves
 * and re-skins the existing one. It then decides how the camera follows the vehicle, shows the
 * video area on first load, and copies the available video alarm types into the popup's alarm
 * list. All state lives on the PopupActivity passed in, which this consumer reads and writes
 * directly, so accept has to run on the thread that owns that activity's views.
 */
package com.qc31.amap.ui

import android.view.View
import com.amap.api.maps.model.LatLng
import com.qc31.amap.maplib.MapUtil
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.VideoAlarm
import io.reactivex.rxjava3.functions.Consumer
import app.map.MarkerStyles
import app.config.AppSettings
import app.locale.Logger

class PopupDetailConsumer(private val popupActivity: PopupActivity) : Consumer<GpsDetail> {
    override fun accept(t: GpsDetail) {
        if (!t.glat.isEmpty() && !t.glng.isEmpty()) {
            val carName = LatLng(t.glat.toDouble(), t.glng.toDouble())
            // centerLatLng is stored before anything else, so the later steps can read it with !!
            // safely inside this branch.
            popupActivity.centerLatLng = carName
            Logger.log("---------------" + t.toString())
            val spriteImage = MarkerStyles.createMarkerIcon(
                popupActivity,
                t.carId,
                t.state,
                t.drct,
                t.carName,
                t.carPlate,
                t.iconLink,
                popupActivity.viewModel.showPlate,
                t.speed
            )
            // Only the first detail creates a marker; every later one reuses it, so the map never
            // holds two markers for this vehicle.
            if (null == popupActivity.marker) {
                popupActivity.marker = MapUtil.addBelowMaskMarker(
                    popupActivity.getMap(),
                    popupActivity.centerLatLng!!,
                    spriteImage
                )
            } else {
                popupActivity.marker!!.setPosition(popupActivity.centerLatLng)
                popupActivity.marker!!.setIcon(spriteImage)
            }
            // firstLoad is only read here, never cleared, so this branch repeats for as long as
            // the activity keeps it true.
            if (popupActivity.firstLoad) {
                popupActivity.mInfoVB.videoRl.visibility = View.VISIBLE
                popupActivity.updateGpsInfo()
            }
            // When videoHeightDp is 240 the camera zooms to the car on every update; otherwise it
            // moves with an offset once after a pause, and resetting paused stops it from moving
            // again until paused is set once more.
            if (popupActivity.videoHeightDp == 240) {
                MapUtil.moveCameraToZoom(
                    popupActivity.getMap(),
                    popupActivity.centerLatLng!!
                )
            } else {
                if (popupActivity.paused) {
                    popupActivity.paused = false
                    MapUtil.moveCameraWithOffset(
                        popupActivity.getMap(),
                        popupActivity.centerLatLng!!
                    )
                }
            }
            // This runs after the moves above, so when the setting is on, the adjusted move is the
            // last camera change for this detail.
            if (AppSettings.isAdSettingEnabled) {
                MapUtil.moveCameraAdjusted(
                    popupActivity.getMap(),
                    popupActivity.centerLatLng!!
                )
            }
            // Index 0 to 4 of alarms map to the codes vsm, vsh, vsb, vtb and vsv, so alarms must
            // hold at least five entries; a null available leaves every isNormal flag as it was.
            val available = t.videoAlarmTypes
            val types: List<VideoAlarm> = popupActivity.alarms
            if (null != available) {
                types.get(0).isNormal = available.contains("vsm")
                types.get(1).isNormal = available.contains("vsh")
                types.get(2).isNormal = available.contains("vsb")
                types.get(3).isNormal = available.contains("vtb")
                types.get(4).isNormal = available.contains("vsv")
            }
            // The adapter gets the list on every accepted detail, including when available is
            // null.
            popupActivity.alarmAdapter.setList(types)
        }
    }
}
