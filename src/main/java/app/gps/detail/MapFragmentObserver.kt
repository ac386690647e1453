/*
 * Routes each RxJava emission to a MapFragment update chosen by the kind fixed at construction, so
 * one class can serve as the consumer for several streams. Kind 0 reacts to PopupState changes.
 * Kinds 1 to 4 and 7 stop talk, show toasts or report errors. Kind 5 moves the vehicle marker and
 * camera and fills the info panel. Kind 6 shows the legend popup. Any other kind treats the value
 * as a seconds count and writes it as text into tvZoomLevel. Each handler casts the value to the
 * type its kind expects and fails on any other type.
 */
package app.gps.detail

import android.view.Gravity
import android.view.View
import app.config.AppSettings
import app.dispatch.StringUtils
import com.qc31.gd_gps.R
import app.map.MarkerStyles
import app.realvideo.PopupState
import app.realvideo.TalkManager
import app.util2.AppUtils
import app.util2.PlateColors
import app.util2.UnitStrings
import app.util3.logMessage
import app.util3.playAnimation
import com.amap.api.maps.model.LatLng
import com.qc31.amap.maplib.MapUtil
import com.qc31.gd_gps.entity.GpsDetail

import io.reactivex.rxjava3.functions.Consumer
class MapFragmentObserver(val fragment: MapFragment, val kind: Int) : Consumer<Any> {
    /**
     * Stops any talk session before dismissing the popup api; the emitted value is ignored.
     */
    private fun handle1(result: Any?) {
        TalkManager.stopTalk()
        fragment.api.dismiss()
    }

    private fun handle2(result: Any?) {
        // The value must be an Int resource and goes to the api's toast rather than the
        // fragment's.
        fragment.let { it.api.showToast(result as Int) }
    }

    private fun handle3(result: Any?) {
        fragment.showToast(result as String)
    }

    private fun handle4(result: Any?) {
        fragment.handleToast(result as com.qc31.baselibrary.entity.ToastEntity)
    }

    private fun handle5(result: Any?) {
        val detail = result as GpsDetail
        if (detail.glat.isNotEmpty() && detail.glng.isNotEmpty()) {
            fragment.startLatLng = LatLng(detail.glat.toDouble(), detail.glng.toDouble())
            
            // showPlate is passed as isOnline, so toggling plate display changes the icon on the
            // next update.
            val icon = MarkerStyles.createMarkerIcon(
                context = fragment.requireContext(),
                carId = detail.carId,
                state = detail.state,
                drct = detail.drct,
                carName = detail.carName,
                carPlate = detail.carPlate,
                iconLink = detail.iconLink,
                isOnline = fragment.getMapViewModel().showPlate,
                speed = detail.speed
            )
            
            // An existing marker is moved and given the new icon; a marker is created through
            // addBelowMaskMarker only when none exists yet.
            fragment.startMarker?.let {
                it.position = fragment.startLatLng
                it.setIcon(icon)
            } ?: run {
                fragment.startMarker = MapUtil.addBelowMaskMarker(fragment.map!!, fragment.startLatLng!!, icon)
            }

            if (fragment.showInfoOnLocate) {
                fragment.infoBinding.panel.visibility = View.VISIBLE
                
                // Update info view
                fragment.getMapViewModel().detail?.let { 
                    val vb = fragment.infoBinding
                    // These values come from the view model's detail, not from the emitted
                    // GpsDetail, so the panel shows whatever the view model holds at this moment;
                    // a null detail leaves the panel text unchanged.
                    vb.text1.text = "${it.speed} ${UnitStrings.speedUnit}\n${fragment.speedTitle}"
                    vb.text2.text = it.runStopTime
                    vb.text5.text = "${it.preMile} ${UnitStrings.mileUnit}\n${fragment.preMileTitle}"
                    vb.scrollLabel2.text = "${it.mile} ${UnitStrings.mileUnit}"
                    vb.text3.text = "${fragment.getString(R.string.gps_time)}:${it.time}"
                    // split keeps the text before the first hyphen, e.g. "12-3" shows "12"; text
                    // without a hyphen is shown whole.
                    vb.text7.text = fragment.getString(R.string.campass) + it.satl.split("-")[0]
                    vb.text8.text = fragment.getString(R.string.lgts_dsl) + it.sgn.split("-")[0]
                    PlateColors.setStateText(vb.text6, it.state)
                    
                    // The same showPlate flag that shapes the icon picks the plate or the car name
                    // for the label.
                    val displayText = if (fragment.getMapViewModel().showPlate) it.carPlate else it.carName
                    PlateColors.setPlateStyle(vb.text4, vb.scrollLabel1, it.plateColor, it.plateColorCode, displayText)
                    
                    val hasCarId = fragment.getMapViewModel().carId.isNotEmpty()
                    // setVideoEnabled runs only when the state changes, e.g. an empty carId turns
                    // video off once and later fixes leave it alone.
                    if (hasCarId != fragment.operAdapter.videoEnabled) {
                        fragment.operAdapter.setVideoEnabled(hasCarId)
                    }
                }
                
                // Operation state is refreshed only while needsRefresh is set.
                if (fragment.needsRefresh) {
                    fragment.refreshOperState()
                }
            }

            // canUpdate is a one-shot flag: the first fix after it is set recentres with an offset
            // and clears it, and later fixes move the camera only while center mode is on.
            if (fragment.canUpdate) {
                fragment.canUpdate = false
                MapUtil.moveCameraWithOffset(fragment.map!!, fragment.startLatLng!!)
            } else if (AppSettings.isCenterMode) {
                MapUtil.moveCameraAdjusted(fragment.map!!, fragment.startLatLng!!)
            }
            
            // Keeps the distance in an open info window in step with the new position, through the
            // handler that CarInfoWindowAdapter registered.
            if (fragment.carMarker?.isInfoWindowShown == true) {
                fragment.infoHandler?.updateDistance()
            }
        }
    }

    private fun handle6(payload: Any?) {
        // Unchecked cast: a list of any other element type fails only when its items are used.
        val lst = payload as List<com.qc31.gd_gps.entity.Legend>
        val dialog = fragment.legendDialog.value
        val binding = fragment.binding.ivToggleLegend
        dialog.adapter.setList(lst)
        
        // Measure the popup once and place it above and left of the anchor
        dialog.run {
            val loc = location
            // A zero x coordinate marks a popup that has not been positioned; measuring with zero
            // specs, which means unspecified, gives its natural size before any layout.
            if (loc[0] == 0) {
                contentView.measure(0, 0)
                dialog.contentWidth = dialog.contentView.measuredWidth
                dialog.contentHeight = dialog.contentView.measuredHeight
                binding.getLocationOnScreen(loc)
                // Subtracting the content size puts the popup's bottom-right at the anchor's
                // top-left, e.g. an anchor at (800, 600) and a 200 by 150 popup give (600, 450).
                loc[0] -= dialog.contentWidth
                loc[1] -= dialog.contentHeight
            }
            dialog.showAtLocation(binding, Gravity.START, loc[0], loc[1])
        }
    }

    private fun handle7(result: Any?) {
        // Falls back to the generic video failure text when the throwable has no message.
        var msg = (result as Throwable).message
        if (msg == null) msg = fragment.getString(R.string.msg_video_fail)
        fragment.showToast(msg)
    }

    private fun handle0slot1(result: Any?) {
        fragment.api.showToastRes(R.string.realvideo_toast_denied)
        fragment.api.dismiss()
    }

    /**
     * The popup is shown anchored at the fragment's root view before the missing car id toast.
     */
    private fun handle0slot2(result: Any?) {
        fragment.api.showAt(fragment.requireView())
        fragment.api.showToastRes(R.string.realvideo_toast_no_carid)
    }

    private fun handle0slot3(result: Any?) {
        fragment.showToastRes(R.string.realvideo_toast_success)
    }

    /**
     * After showing the requesting status, the popup is dismissed three seconds later by a
     * runnable posted on the info panel, so it runs on the main thread.
     */
    private fun handle0slot4(result: Any?) {
        fragment.api.showStatus(R.string.requesting_device)
        fragment.infoBinding.panel.postDelayed({ fragment.api.dismiss() }, 3000L)
    }

    private fun handleDefault(result: Any?) {
        // A value of 1 restarts the ivUp rotation: busy is cleared and the old animation removed
        // before the new one plays, then busy is set again.
        if (result == 1) {
            val target = fragment.binding.ivUp
            AppUtils.busy = false
            target.clearAnimation()
            val v = fragment.binding.ivUp
            logMessage("***************   ", "    ************", AppUtils.busy)
            if (!AppUtils.busy) {
                playAnimation(v, R.anim.anim_rotate_round, false)
                AppUtils.busy = true
            }
        }
        // Under 60 the count shows as seconds, e.g. 45 gives "45" plus the second suffix; from 60
        // up, whole minutes go to formatTime, e.g. 125 passes 2.
        val seconds = result as Int
        val text = if (seconds / 3600 > 0) {
            StringUtils.formatTime(seconds / 60, fragment.getString(R.string.locate_hour))
        } else if (seconds / 60 > 0) {
            StringUtils.formatTime(seconds / 60, fragment.getString(R.string.locate_hour))
        } else {
            seconds.toString() + fragment.getString(R.string.locate_second)
        }
        fragment.binding.tvZoomLevel.text = text
    }

    
    override fun accept(value: Any?) {
        when(kind) {
            0 -> {
                // Null and any state not listed below are ignored.
                when(value as PopupState?) {
                    PopupState.CLOSE -> {
                        handle0slot1(value)
                    }
                    PopupState.OPEN -> {
                        handle0slot2(value)
                    }
                    PopupState.SUCCESS -> {
                        handle0slot3(value)
                    }
                    PopupState.FAILURE -> {
                        handle0slot4(value)
                    }
                    else -> {}
                }
            }
            1 -> {
                handle1(value)
            }
            2 -> {
                handle2(value)
            }
            3 -> {
                handle3(value)
            }
            4 -> {
                handle4(value)
            }
            5 -> {
                handle5(value)
            }
            6 -> {
                handle6(value)
            }
            7 -> {
                handle7(value)
            }
            else -> {
                handleDefault(value)
            }
        }
    }
}
