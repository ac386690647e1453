/*
 * Handles four kinds of events for the fortify screen, picked by mode. Mode 0 draws incoming GPS
 * positions. Mode 1 opens car selection. Mode 2 toggles fortifying from the button. Any other mode
 * receives a Boolean that starts fortifying. Each mode casts data to the type it expects, so a
 * wrong mode and data pairing throws ClassCastException. State lives on the activity:
 * selectedLatLng, marker, interval, carId, isFortifying and service are shared with the other
 * handlers.
 */
package fortify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import app.di.ViewUtils
import app.util2.AppFlags
import autodispose2.autoDispose
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.qc31.amap.R
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.fortify.FortifyActivity
import com.qc31.amap.fortify.FortifyService
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.GpsDetail

class FortifyActions(
    val activity: FortifyActivity,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val detail = data as GpsDetail
                val newLatLng = LatLng(detail.glat.toDouble(), detail.glng.toDouble())
                // The first position after a reset becomes the fixed anchor and gets the full
                // drawing; later positions only move the live marker and refit the camera.
                if (activity.selectedLatLng == null) {
                    activity.selectedLatLng = newLatLng
                    // Clearing the map first removes the anchor icon and circle left from an
                    // earlier session, so only one of each is drawn.
                    activity.getMap2().clear()
                    // A larger interval gives a wider circle, so the camera zooms out further; for
                    // example interval 150 gives 17, and interval 60 gives 19 because the test is
                    // strictly greater than 60.
                    val zoom = when {
                        activity.interval > 200 -> 16f
                        activity.interval > 130 -> 17f
                        activity.interval > 60 -> 18f
                        else -> 19f
                    }
                    activity.getMap2().animateCamera(CameraUpdateFactory.newLatLngZoom(activity.selectedLatLng, zoom))
                    activity.getMap2().addMarker(
                        MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.car2))
                            .position(newLatLng)
                    )
                    // The live marker is created only when none is held yet; an existing marker
                    // keeps its current position and rotation here.
                    if (activity.marker == null) {
                        activity.marker = MapUtil.addBelowMaskMarker(
                            activity.getMap2(),
                            newLatLng,
                            BitmapDescriptorFactory.fromResource(R.mipmap.big_batterycar)
                        )
                        activity.marker!!.rotateAngle = detail.drct.toFloat()
                    }
                    // The circle radius is the interval in meters, centered on the anchor, with a
                    // translucent fill.
                    activity.getMap2().addCircle(
                        CircleOptions().center(newLatLng)
                            .radius(activity.interval.toDouble())
                            .strokeColor(Color.BLUE)
                            .fillColor(Color.argb(50, 1, 1, 1))
                            .strokeWidth(2f)
                    )
                } else {
                    if (activity.marker == null) {
                        activity.marker = MapUtil.addBelowMaskMarker(
                            activity.getMap2(),
                            newLatLng,
                            BitmapDescriptorFactory.fromResource(R.mipmap.big_batterycar)
                        )
                        activity.marker!!.rotateAngle = detail.drct.toFloat()
                    } else {
                        activity.marker!!.position = newLatLng
                        activity.marker!!.rotateAngle = detail.drct.toFloat()
                    }
                    // The bounds include both the anchor and the current position, so the camera
                    // keeps both in view, with 200 as the padding passed to zoomToBounds.
                    val bounds = LatLngBounds.Builder()
                        .include(activity.selectedLatLng!!)
                        .include(newLatLng)
                        .build()
                    MapUtil.zoomToBounds(activity.getMap2(), bounds, 200)
                }
            }
            1 -> {
                data as View
                // Team mode opens the team car list; otherwise the single-car chooser opens. Both
                // go through the activity's result launcher.
                if (AppFlags.isTeamMode) {
                    activity.launcher.launch(Intent(activity, TeamsCarsActivity::class.java))
                } else {
                    activity.launcher.launch(Intent(activity, ChooseCarActivity::class.java))
                }
                activity.resetState()
            }
            2 -> {
                data as View
                // The button acts as a toggle: while fortifying, a press stops it and shows the
                // finished toast.
                if (activity.isFortifying) {
                    activity.resetState()
                    com.bumptech.glide.AppSession.showToast(R.string.fortify_finished, activity)
                } else if (activity.carId.isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(activity, R.string.no_selected_car)
                } else {
                    // Success goes to FortifyResultConsumer mode 0 and errors go to mode 1.
                    // autoDispose ends the subscription with the activity's scope.
                    ViewUtils.getService().queryTeamCarsList("", activity.carId, true, true)
                        .autoDispose(activity.scopeProvider)
                        .subscribe(
                            FortifyResultConsumer(activity, 0),
                            FortifyResultConsumer(activity, 1)
                        )
                }
            }
            else -> {
                data as Boolean
                // A false value does nothing, so the screen stays in its current state.
                if (data) {
                    activity.isFortifying = true
                    activity.mSureVB.contentView.setText(R.string.fortify_started)
                    com.bumptech.glide.AppSession.showToast(R.string.set_fortify_now, activity)
                    // With no bound service, binding passes carId and interval as extras, and
                    // FortifyServiceConnection starts tracking once connected. A service that is
                    // already bound is told to start directly.
                    if (activity.service == null) {
                        activity.bindService(
                            Intent(activity, FortifyService::class.java)
                                .putExtra("carId", activity.carId)
                                .putExtra("other", activity.interval),
                            activity.serviceConnection.value,
                            Context.BIND_AUTO_CREATE
                        )
                    } else {
                        activity.service!!.startTracking(activity.interval, activity.carId)
                    }
                    // The seek bar stays disabled while fortifying, so the interval cannot change
                    // during tracking.
                    activity.getBinding().seekBar.isEnabled = false
                }
            }
        }
    }
}
