/*
 * Turns one untyped callback value into screen updates or navigation for CarsModeActivity,
 * choosing the branch by the integer kind fixed at construction. Each branch casts the value to
 * the type its kind expects. It then either feeds data into the activity's adapters, popups, map
 * camera and info panel, or starts another screen or logout. Branches read and write shared state
 * on the activity and its view model (resumedOnce, mapVisible, isFirstLoad, isFollowing,
 * reloadPending), so the order in which callbacks fire changes what later ones do. Any kind not
 * matched from 0 to 19 falls to the else branch, which selects the next car.
 */
package app.vehicle

import com.qc31.gd_gps.entity.Legend
import com.qc31.gd_gps.entity.GpsDetail
import app.map.cluster.ClusterItem
import com.qc31.gd_gps.R
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.amap.api.maps.model.LatLng
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.menu.StudyActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSet2Activity
import com.qc31.gd_gps.ui.popup.CarsPopup
import com.qc31.gd_gps.ui.popup.LegendPopup3
import app.util2.AppUtils
import app.util2.PlateColors
import app.util2.UnitStrings
import app.util2.CarReportUploader
import app.util3.concatFive
import app.util3.concatThree
import app.util3.logMessage
import app.util3.playAnimation
import app.holder.AppHolder
import app.dispatch.StringUtils
import app.api.ApiConfig
import app.bus.LiveDataBus
import app.locale.CacheManager
import app.config.AppSettings
import autodispose2.autoDispose

/**
 * The kind is fixed per instance, so each callback site needs its own instance; a value of the
 * wrong type for that kind throws ClassCastException at the cast.
 */
class CarsModeAction(private val activity: CarsModeActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<GpsDetail>
                // Kind 0 replaces the whole adapter list with the delivered details.
                activity.allAdapter.setList(list)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val cars = value as ArrayList<ClusterItem>
                activity.resumedOnce = true
                activity.overlayController.updateCarMarkers(activity.carsViewModel.selectedCarId, cars)
                // mapVisible works as a one-shot flag: only the first car list after it is set
                // fits the camera to all cars, and clearing it leaves later updates to keep the
                // user's view.
                if (activity.mapVisible) {
                    activity.mapVisible = false
                    // Compact mode is chosen by count, e.g. 299 cars gives true and 300 gives
                    // false.
                    activity.mapMorePopup.setCompact(cars.size < 300)
                    // When buildBounds returns null the zoom is skipped; the 200 is passed to
                    // zoomToBounds unchanged.
                    activity.carsViewModel.buildBounds()?.let {
                        MapUtil.zoomToBounds(activity.map2, it, 200)
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val listData = value as ArrayList<List<GpsDetail>>
                // alarmHelper.value must hold a CarsPopup; it gets the grouped lists first and
                // then the per-status tab counts.
                val carsPopup = activity.alarmHelper.value as CarsPopup
                carsPopup.setData(listData, activity.carsViewModel.showPlate)
                (activity.alarmHelper.value as CarsPopup).updateTabCounts(activity.carsViewModel.statusCounts)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val cameras = value as ArrayList<Legend>
                (activity.cameraHelper.value as LegendPopup3).showAt(activity.mOperaVB.legendIcon as ImageView, cameras)
            }
            4 -> {
                // A null value passes this cast but throws NullPointerException at the non-null
                // assertion below.
                val speed = value as Int?
                if (speed == 1) {
                    // restart the refresh animation on the loading icon
                    AppUtils.busy = false
                    activity.binding.loadingIcon.clearAnimation()
                    val iconView = activity.binding.loadingIcon
                    logMessage("***************   ", "    ************", AppUtils.busy)
                    // busy was cleared two steps above, so this check passes each time and the
                    // rotation restarts whenever the value is 1.
                    if (!AppUtils.busy) {
                        playAnimation(iconView, R.anim.anim_rotate_clock_cir, false)
                        AppUtils.busy = true
                    }
                }
                // Integer division picks the format: values of 60 or more, hours included, pass
                // value/60 to formatDuration, e.g. 125 gives 2; below 60, e.g. 45, the raw number
                // is joined with the seconds string.
                if (speed!! / 3600 > 0) {
                    activity.binding.timeText.text = StringUtils.formatDuration(speed / 60, activity.getString(R.string.str_sec))
                } else if (speed / 60 > 0) {
                    activity.binding.timeText.text = StringUtils.formatDuration(speed / 60, activity.getString(R.string.str_sec))
                } else {
                    activity.binding.timeText.text = speed.toString() + activity.getString(R.string.second)
                }
            }
            5 -> {
                // Kind 5 acts only on true; false changes nothing.
                if (value as Boolean) {
                    activity.resumedOnce = true
                    val detail = activity.carsViewModel.currentDetail
                    if (detail != null) {
                        activity.startLatLng = LatLng(detail.glat.toDouble(), detail.glng.toDouble())
                        // The info panel is filled and shown only in following mode.
                        if (activity.isFollowing) {
                            val item2 = activity.carsViewModel.currentDetail
                            if (item2 != null) {
                                activity.mInfoVB.label2.text = concatFive(
                                    item2.speed, " ", UnitStrings.speedUnit, "\n",
                                    activity.nearbyHelper.value as String
                                )
                                activity.mInfoVB.scrollText1.text = item2.runStopTime
                                activity.mInfoVB.label1.text = concatFive(
                                    item2.preMile, " ", UnitStrings.mileUnit, "\n",
                                    activity.notifyHelper.value as String
                                )
                                activity.mInfoVB.scrollText2.text = concatThree(item2.mile, " ", UnitStrings.mileUnit)
                                activity.mInfoVB.label3.text = concatThree(activity.getString(R.string.infom3), ":", item2.time)
                                // Only the text before the first "-" is kept, e.g. "8-12" gives
                                // "8"; text without "-" is used whole.
                                activity.mInfoVB.label7.text = activity.getString(R.string.infom4) +
                                        item2.satl.split("-")[0]
                                activity.mInfoVB.label8.text = activity.getString(R.string.infom6) +
                                        item2.sgn.split("-")[0]
                                val displayName = if (activity.carsViewModel.showPlate) item2.carPlate else item2.carName
                                PlateColors.setStateText(activity.mInfoVB.label4, item2.state)
                                PlateColors.setPlateStyle(
                                    activity.mInfoVB.label5, activity.mInfoVB.label6, item2.plateColor,
                                    item2.plateColorCode, displayName
                                )
                                val hasRecord = activity.carsViewModel.videoCode.isNotEmpty()
                                // setVideoEnabled is called only when the enabled state actually
                                // changes.
                                if (hasRecord != activity.operInfoAdapter.videoEnabled) {
                                    activity.operInfoAdapter.setVideoEnabled(hasRecord)
                                }
                                if (activity.listExpanded) activity.refreshCarInfo()
                            }
                            activity.mInfoVB.panel.visibility = View.VISIBLE
                        }
                        // The first update after a selection moves the camera with an offset and
                        // clears the flag; later updates move it only in center mode. Kinds 18, 19
                        // and the else branch set isFirstLoad again so the next position
                        // recenters.
                        if (activity.isFirstLoad) {
                            activity.isFirstLoad = false
                            MapUtil.moveCameraWithOffset(activity.map2, activity.startLatLng!!)
                        } else if (AppSettings.isCenterMode) {
                            MapUtil.moveCameraAdjusted(activity.map2, activity.startLatLng!!)
                        }
                        (activity.mOperaVB.operaLayout as RelativeLayout).visibility = View.VISIBLE
                        activity.binding.infoLayout.visibility = View.VISIBLE
                        activity.binding.titleText.text = if (activity.carsViewModel.showPlate) detail.carPlate else detail.carName
                        // The distance is rebound only while the marker's info window is open.
                        if (activity.locationMarker != null && activity.locationMarker!!.isInfoWindowShown) {
                            activity.locationCallback?.bindDistance()
                        }
                    }
                    // reloadPending is set by kind 17, so a reload requested there adds the
                    // selected car's overlay once its detail arrives.
                    if (activity.carsViewModel.reloadPending) {
                        activity.overlayController.addCar(activity.carsViewModel.selectedCarId)
                    }
                }
            }
            6 -> {
                val videoState = value as Int
                val detail = activity.carsViewModel.currentDetail
                // Nothing is uploaded without a current detail; the video state goes as a decimal
                // string.
                if (detail != null) {
                    CarReportUploader.uploadCarReport(
                        activity.teamViewModel,
                        detail.carPlate, detail.carId, videoState.toString()
                    )
                }
            }
            7 -> { activity.startActivity(Intent(activity, LoginHistoryActivity::class.java)) }
            8 -> { activity.startActivity(Intent(activity, SystemSet2Activity::class.java)) }
            9 -> { activity.startActivity(Intent(activity, ShareActivity::class.java)) }
            10 -> { activity.startActivity(Intent(activity, AboutUsActivity::class.java)) }
            11 -> {
                // log out: clear cached data, stop the push service and notify the server
                (LiveDataBus.get().bus.value as MutableMap<*, *>).clear()
                CacheManager.clearAll()
                val holder = AppHolder.instance
                // With no AppHolder instance, the timer and push shutdown are skipped and the rest
                // of the logout still runs.
                if (holder != null) {
                    val app = holder.app as AmapApp
                    app.timerEnabled = false
                    app.timerSubscription?.dispose()
                    PushManager.getInstance().turnOffPush(app)
                }
                ApiConfig.service().logout()
                    .autoDispose(activity.scopeProvider)
                    .subscribe({ }, { })
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
            12 -> {
                // Kind 12 waits for the logout response and finishes the activity on success and
                // on error alike; autoDispose ties the subscription to the activity's scope.
                ApiConfig.service().logout()
                    .autoDispose(activity.scopeProvider)
                    .subscribe({ activity.finish() }, { activity.finish() })
            }
            13 -> { activity.startActivity(Intent(activity, StudyActivity::class.java)) }
            14 -> { activity.startActivity(Intent(activity, MassageInfoActivity::class.java)) }
            15 -> {
                // Clearing showAll only takes effect on screen through refreshVisibility.
                activity.carsViewModel.showAll = false
                activity.refreshVisibility()
            }
            16 -> { activity.startActivity(Intent(activity, InfoSet2Activity::class.java)) }
            17 -> {
                // firstLoad and reloadPending are set before loadCarDetail so that the resulting
                // kind 5 callback sees them.
                activity.carsViewModel.firstLoad = true
                activity.carsViewModel.reloadPending = true
                activity.carsViewModel.loadCarDetail()
            }
            18 -> {
                activity.isFirstLoad = true
                activity.carsViewModel.selectPrevious()
            }
            19 -> {
                // Kind 19 hides the title and enters follow mode before reselecting, so the next
                // kind 5 update fills and shows the info panel.
                activity.binding.titleText.visibility = View.GONE
                activity.isFollowing = true
                activity.isFirstLoad = true
                activity.carsViewModel.reselectCar()
            }
            else -> {
                activity.isFirstLoad = true
                activity.carsViewModel.selectNext()
            }
        }
    }
}
