/*
 * Applies values the single-map screen observes to its views, chosen by the kind fixed at
 * construction: talk popup states, talk close, a counter for the map helper, toast text or
 * entities, position fixes, load errors and a seconds count. Each instance serves one stream, and
 * most kinds cast the value to the type they expect, so a value of another type throws. Position
 * fixes drive most of the work: they extend the track, create or move the markers, fill the info
 * panel from the view model and recenter the camera.
 */
package app.singlemap

import android.view.View
import android.widget.TextView
import app.dispatch.StringUtils
import app.dispatch2.ActionRunnable
import app.locale.LocaleUtils
import app.map.MarkerStyles
import app.realvideo.PopupState
import app.realvideo.TalkManager
import app.util2.AppUtils
import app.util2.PlateColors
import app.util2.UnitStrings
import app.util3.concatFive
import app.util3.concatThree
import app.util3.logMessage
import app.util3.playAnimation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.singlemap.SingleMapActivity
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import app.binding4.SingleMapBinding

import io.reactivex.rxjava3.functions.Consumer
/**
 * Handles the values observed by [SingleMapActivity]; [kind] selects what the value is.
 */
class SingleMapConsumer(val activity: SingleMapActivity, val kind: Int) : Consumer<Any?>
{
    override fun accept(value: Any?) {
        when
        {
            kind == 0 ->
            {
                // value may be null; null and any state not listed fall to the empty else branch.
                val state: PopupState? = value as PopupState?

                when (state)
                {
                    PopupState.CONNECTED ->
                    {
                        activity.mapHelper.showMessage(R.string.talk_talking)
                        activity.statusDialog.dismiss()
                    }

                    PopupState.CONNECTING ->
                    {
                        val helper = activity.mapHelper
                        // The helper popup is anchored to the window's decor view while the status
                        // dialog shows the connecting message.
                        helper.showAt(activity.window.decorView)
                        activity.statusDialog.showMessage(R.string.talk_connecting)
                    }

                    PopupState.SPEAKING ->
                    {
                        activity.mapHelper.showMessage(R.string.talk_closed)
                    }

                    PopupState.DISCONNECTED ->
                    {
                        activity.mapHelper.setState(TalkManager.defaultState)
                        // After resetting to the default state, ActionRunnable kind 18 runs on
                        // listView2 three seconds later.
                        activity.mInfoVB.listView2.postDelayed(ActionRunnable(activity, 18), 3000L)
                    }

                    else ->
                    {
                    }
                }

                return
            }

            kind == 1 ->
            {
                // Kind 1 ignores its value: it sends the talk close and dismisses the status
                // dialog.
                TalkManager.sendClose()
                activity.statusDialog.dismiss()
                return
            }

            kind == 2 ->
            {
                // A null or non-Int value throws before updateValue is reached.
                val count: Int = value as Int
                activity.mapHelper.updateValue(count)
                return
            }

            kind == 3 ->
            {
                val text: String = value as String
                com.bumptech.glide.AppSession.showToast(activity, text)
                return
            }

            kind == 4 ->
            {
                val entity: ToastEntity = value as ToastEntity
                activity.showToast(entity)
                return
            }

            kind == 5 ->
            {
                val detail: GpsDetail = value as GpsDetail
                if (detail.glat.length != 0 && detail.glng.length != 0)
                {
                    // First valid position: tell the user and switch the tracking views once
                    if (!activity.located)
                    {
                        com.bumptech.glide.AppSession.showToast(activity, R.string.located)
                        (activity.getBinding() as SingleMapBinding).trackOnView.isSelected = true
                        (activity.getBinding() as SingleMapBinding).trackOffView.isSelected = false
                        activity.located = true
                    }

                    val latLng: LatLng = LatLng(detail.glat.toDouble(), detail.glng.toDouble())
                    activity.currentLatLng = latLng
                    // Every fix is appended to markers and to the shared polylineOptions, and
                    // addPolyline then adds a polyline built from all points so far, with color
                    // given as an ARGB int and width 15.
                    activity.markers.add(latLng)
                    activity.polylineOptions.color(-16711936).width(15.0f).add(latLng)
                    activity.getMap2().addPolyline(activity.polylineOptions)
                    // The icon reflects the fix's state, heading, names, plate and speed, and the
                    // view model's showPlate choice.
                    val icon: BitmapDescriptor = MarkerStyles.createMarkerIcon(activity, detail.carId, detail.state, detail.drct, detail.carName, detail.carPlate, detail.iconLink, activity.getViewModel().showPlate, detail.speed)
                    val currentMarker: Marker? = activity.marker
                    // On the first fix a locale-specific start marker tagged "marker" stays at the
                    // start point and the car marker is created below the mask; later fixes only
                    // move the car marker and swap its icon.
                    if (currentMarker == null)
                    {
                        val map: AMap = activity.getMap2()
                        val iconRes: Int
                        if (LocaleUtils.isEnglish())
                        {
                            iconRes = R.mipmap.ic_marker_start_en
                        }
                        else
                        {
                            iconRes = R.mipmap.ic_marker_start_zh
                        }

                        MapUtil.addCenteredMarker(map, latLng, iconRes).setObject("marker")
                        activity.marker = MapUtil.addBelowMaskMarker(activity.getMap2(), latLng, icon)
                        activity.startLatLng = latLng
                    }
                    else
                    {
                        currentMarker.setPosition(latLng)
                        activity.marker?.setIcon(icon)
                    }

                    // The info panel is filled only while the camera follows, and from the view
                    // model's currentDetail rather than the emitted detail, so it shows whatever
                    // the last load stored.
                    if (activity.isCameraFollowing)
                    {
                        activity.mInfoVB.panel.visibility = View.VISIBLE
                        val current: GpsDetail? = activity.getViewModel().currentDetail
                        if (current != null)
                        {
                            activity.mInfoVB.label1.text = concatFive(current.speed, " ", UnitStrings.speedUnit, "\n", activity.speedTitle)
                            activity.mInfoVB.label2.text = current.runStopTime
                            val mileUnit: String = UnitStrings.mileUnit
                            activity.mInfoVB.scrollText1.text = concatFive(current.preMile, " ", mileUnit, "\n", activity.preMileTitle)
                            activity.mInfoVB.scrollText2.text = concatThree(current.mile, " ", mileUnit)
                            // Only the text before the first '-' is shown, so "12-strong" displays
                            // as 12; a value without '-' is shown whole.
                            activity.mInfoVB.icon5.text = activity.getString(R.string.satellites_label) + current.satl.split("-")[0]
                            activity.mInfoVB.icon6.text = activity.getString(R.string.signal_label) + current.sgn.split("-")[0]
                            PlateColors.setStateStyle(activity.mInfoVB.label3, current.state)
                            val plateText: String
                            if (activity.getViewModel().showPlate)
                            {
                                plateText = current.carPlate
                            }
                            else
                            {
                                plateText = current.carName
                            }

                            val infoBinding = activity.mInfoVB
                            val plateView: TextView = infoBinding.label4
                            PlateColors.setPlateStyle(plateView, infoBinding.label5, current.plateColor, current.plateColorCode, plateText)
                            activity.mInfoVB.label6.text = concatThree(activity.getString(R.string.gps_time), ":", current.time)

                            val hasChannel: Boolean
                            if (activity.getViewModel().videoChannel.length > 0)
                            {
                                hasChannel = true
                            }
                            else
                            {
                                hasChannel = false
                            }

                            // The adapter is told only when channel presence changes, not on every
                            // fix.
                            if (hasChannel != activity.getOperInfoAdapter().showVideo)
                            {
                                activity.getOperInfoAdapter().updateShowVideo(hasChannel)
                            }
                        }

                        if (activity.showInfo)
                        {
                            activity.refreshCarInfo()
                        }
                    }

                    // The camera is moved on every valid fix, following or not.
                    MapUtil.moveCameraAdjusted(activity.getMap2(), latLng)
                    return

                }
                else
                {
                    return
                }
            }

            kind == 6 ->
            {
                val error: Throwable = value as Throwable
                // Falls back to the load_failed string when the throwable has no message.
                val message: String = error.message ?: activity.getString(R.string.load_failed)

                com.bumptech.glide.AppSession.showToast(activity, message)
                return
            }

            else ->
            {
                // A null value gets past the seconds == 1 check but throws at the !! below.
                val seconds: Int? = value as Int?
                if (seconds != null && seconds == 1)
                {
                    val icon = (activity.getBinding() as SingleMapBinding).talkIcon
                    // busy is cleared here and read by the check below, which plays the unrotate
                    // animation and sets busy again.
                    AppUtils.busy = false
                    icon.clearAnimation()
                    val talkIcon = (activity.getBinding() as SingleMapBinding).talkIcon
                    logMessage("***************   ", "    ************", AppUtils.busy)
                    if (!AppUtils.busy)
                    {
                        playAnimation(talkIcon, com.qc31.gd_gps.R.anim.anim_unrotate, false)
                        AppUtils.busy = true
                    }
                }

                // Both branches at or above 60 show whole minutes: 3725 gives 62 and 125 gives 2;
                // below 60, for example 45, the raw seconds are shown with the unit_minute_2
                // string.
                if (seconds!! / 3600 > 0)
                {
                    val binding: SingleMapBinding = activity.getBinding() as SingleMapBinding
                    binding.timeText.text = StringUtils.withUnit(seconds / 60, activity.getString(R.string.unit_minute))
                }
                else if (seconds / 60 > 0)
                {
                    val binding: SingleMapBinding = activity.getBinding() as SingleMapBinding
                    binding.timeText.text = StringUtils.withUnit(seconds / 60, activity.getString(R.string.unit_minute))
                }
                else
                {
                    val binding: SingleMapBinding = activity.getBinding() as SingleMapBinding
                    val secondUnit: String = activity.getString(R.string.unit_minute_2)
                    binding.timeText.text = seconds.toString() + secondUnit
                }
                return
            }
        }
    }
}
