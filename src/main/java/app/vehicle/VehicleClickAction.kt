/*
 * Maps one integer kind to one of twenty fixed behaviours for MultiVehicleFragment, and every
 * other kind to a car report upload, so one class can be passed wherever a one-argument callback
 * is needed. Kinds 0, 2, 3, 4, 5, 8 and 9 open screens; 1 and 17 to 19 reload or change the car
 * selection in the view model; 6 and 7 send logout; 10 to 16 mostly take data from the argument
 * and update lists, markers, popups, the refresh countdown and the info panel. State is shared
 * through fields of the fragment and its view model, such as shouldScrollToCar, isFirstLoad and
 * reloadPending, which one kind sets and another reads.
 */
package app.vehicle

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Legend
import com.qc31.gd_gps.entity.GpsDetail
import app.map.cluster.ClusterItem
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.amap.api.maps.model.LatLng
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.menu.StudyActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSet2Activity
import app.config.AppSettings
import app.api.ApiConfig
import app.bus.LiveDataBus
import app.holder.AppHolder
import app.locale.CacheManager
import app.rx.ScopedObservable
import app.util2.AppUtils
import app.util2.PlateColors
import app.util2.UnitStrings
import app.util3.logMessage
import app.util3.playAnimation

// Click and observer callbacks of MultiVehicleFragment, selected by kind.
class VehicleClickAction(
    val f: MultiVehicleFragment,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The kind is fixed at construction, so the argument is read only by kinds 10 to 12, 14 to 16
     * and the fallback; the result is always Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val context = f.requireContext()
                context.startActivity(Intent(context, InfoSet2Activity::class.java))
            }
            1 -> {
                val viewModel = f.viewModel
                // Both flags are set before the load starts; kind 16 later reads reloadPending to
                // add the selected car to the monitor.
                viewModel.firstLoad = true
                viewModel.reloadPending = true
                viewModel.loadCarDetail()
            }
            2 -> {
                val context = f.requireContext()
                context.startActivity(Intent(context, LoginHistoryActivity::class.java))
            }
            3 -> {
                val context = f.requireContext()
                context.startActivity(Intent(context, SystemSet2Activity::class.java))
            }
            4 -> {
                f.requireActivity()
                val context = f.requireContext()
                context.startActivity(Intent(context, ShareActivity::class.java))
            }
            5 -> {
                val context = f.requireContext()
                context.startActivity(Intent(context, AboutUsActivity::class.java))
            }
            6 -> {
                (LiveDataBus.get().bus.value as MutableMap<*, *>).clear()
                CacheManager.clear()
                val holder = AppHolder.instance
                if (holder != null) {
                    val app = holder.app as AmapApp
                    app.timerEnabled = false
                    val timer = app.timerSubscription
                    if (timer != null) {
                        timer.dispose()
                    }
                    PushManager.getInstance().turnOffPush(app)
                }
                ScopedObservable(
                    ApiConfig.service().logout(),
                    AppUtils.wrapProvider(f.getLifecycleScope()).target,
                    5
                ).subscribe(ErrorResultValidator.baseCheckA, ErrorResultValidator.throwableCheckA)
                // The request is not awaited. Its results are only type-checked while
                // LoginActivity opens and this activity finishes.
                val context = f.requireContext()
                context.startActivity(Intent(context, LoginActivity::class.java))
                // The hosting activity is finished right after LoginActivity is started, without
                // waiting for the logout result.
                f.requireActivity().finish()
            }
            7 -> {
                // Sends the same logout request as kind 6 but does no local teardown. Results go
                // to FragmentEventConsumer kinds 4 and 5.
                ScopedObservable(
                    ApiConfig.service().logout(),
                    AppUtils.wrapProvider(f.getLifecycleScope()).target,
                    5
                ).subscribe(FragmentEventConsumer(f, 4), FragmentEventConsumer(f, 5))
            }
            8 -> {
                val context = f.requireContext()
                context.startActivity(Intent(context, StudyActivity::class.java))
            }
            9 -> {
                val context = f.requireContext()
                context.startActivity(Intent(context, MassageInfoActivity::class.java))
            }
            10 -> {
                // A null argument is passed to setList unchanged; kind 13 passes null on purpose
                // to empty the list.
                @Suppress("UNCHECKED_CAST")
                f.allCarAdapter.setList(arg as ArrayList<GpsDetail>?)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as ArrayList<ClusterItem?>?
                f.isResumeReady = true
                // Every delivered list redraws the markers, and the selected car id is passed
                // along with it.
                f.monitorManager.updateCarMarkers(f.viewModel.selectedCarId, list)
                // Only the first delivered list sets the popup's compact mode and fits the camera.
                // Compact mode is chosen for fewer than 300 items, so 299 is compact and 300 is
                // not, and a null list throws here. The camera fits the view model's bounds with
                // 200 padding and is left alone when no bounds are built.
                if (f.isFirstLoad) {
                    f.isFirstLoad = false
                    f.getMapMorePopup().setCompact(list!!.size < 300)
                    val bounds = f.viewModel.buildBounds()
                    if (bounds != null) {
                        MapUtil.zoomToBounds(f.mAMap, bounds, 200)
                    }
                }
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as ArrayList<List<GpsDetail>>?
                f.carsPopup.setData(list!!, f.viewModel.showPlate)
                f.carsPopup.updateTabCounts(f.viewModel.statusCounts)
            }
            13 -> {
                // The flag is cleared before the list is emptied, and the map buttons are
                // refreshed last, so they reflect both changes.
                f.viewModel.showAll = false
                f.allCarAdapter.setList(null)
                f.updateMapButtons()
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val colors = arg as ArrayList<Legend>?
                f.legendPopup.showAt(f.mOperaVB.ivLegend as ImageView, colors!!)
            }
            15 -> {
                val remaining = arg as Int?
                if (remaining != null && remaining == 1) {
                    AppUtils.busy = false
                    f.binding.ivRefresh.clearAnimation()
                    logMessage("***************   ", "    ************", AppUtils.busy)
                    if (!AppUtils.busy) {
                        f.binding.ivRefresh.playAnimation(com.qc31.gd_gps.R.anim.anim_rotate_round, false)
                        AppUtils.busy = true
                    }
                }
                // Counts of 60 or more show whole minutes with unit_minute: 125 gives "2" and 7200
                // gives "120". Smaller counts such as 45 show "45" with unit_minute_2. A null
                // count throws here.
                f.binding.tvCountdown.text =
                    if (remaining!! / 3600 > 0) "${remaining / 60}" + f.getString(R.string.unit_minute)
                    else if (remaining / 60 > 0) "${remaining / 60}" + f.getString(R.string.unit_minute)
                    else "$remaining" + f.getString(R.string.unit_minute_2)
            }
            16 -> {
                // Only a true argument does anything, and a null argument throws on the cast. The
                // car's latitude and longitude strings become the track start point that the
                // camera moves below use.
                if (arg as Boolean) {
                    f.isResumeReady = true
                    val car = f.viewModel.currentDetail
                    if (car != null) {
                        f.trackStartPoint = LatLng(car.glat.toDouble(), car.glng.toDouble())
                        if (f.isFollowEnabled) {
                            f.viewModel.currentDetail?.let { car ->
                                f.mInfoVB.label2.text = car.speed + " " + UnitStrings.speedUnit + "\n" + f.stopDurationText
                                f.mInfoVB.scrollText1.text = car.runStopTime
                                f.mInfoVB.label1.text = car.preMile + " " + UnitStrings.mileUnit + "\n" + f.speedText
                                f.mInfoVB.scrollText2.text = car.mile + " " + UnitStrings.mileUnit
                                f.mInfoVB.label3.text = f.getString(R.string.gps_time) + ":" + car.time
                                // Only the text before the first dash is shown, so "9-12" shows
                                // "9"; the signal label is handled the same way.
                                f.mInfoVB.label7.text = f.getString(R.string.satellites_label) + car.satl.split("-")[0]
                                f.mInfoVB.label8.text = f.getString(R.string.signal_label) + car.sgn.split("-")[0]
                                val plate = if (f.viewModel.showPlate) car.carPlate else car.carName
                                PlateColors.setStateText(f.mInfoVB.label4, car.state)
                                PlateColors.setPlateStyle(f.mInfoVB.label5, f.mInfoVB.label6, car.plateColor, car.plateColorCode, plate)
                                // An empty video code counts as no video.
                                val hasVideo = f.viewModel.videoCode.isNotEmpty()
                                // The operation list is updated only when video availability differs from
                                // its current state.
                                if (hasVideo != f.getOperInfoAdapter().videoEnabled) {
                                    f.getOperInfoAdapter().setVideoEnabled(hasVideo)
                                }
                                // The car info list is rebuilt only in list mode.
                                if (f.isListMode) {
                                    f.refreshCarInfoList()
                                }
                            }
                            // The panel is shown whenever following is on, even if currentDetail
                            // became null inside the block above.
                            f.mInfoVB.panel.visibility = View.VISIBLE
                        }
                        // The scroll flag is used once. A one-time move goes to the car. After
                        // that the map follows only when AppSettings.isCenterMode is on.
                        if (f.shouldScrollToCar) {
                            f.shouldScrollToCar = false
                            MapUtil.moveCameraWithOffset(f.mAMap, f.trackStartPoint!!)
                        } else if (AppSettings.isCenterMode) {
                            MapUtil.moveCameraAdjusted(f.mAMap, f.trackStartPoint!!)
                        }
                        (f.mOperaVB.layoutOpera as RelativeLayout).visibility = View.VISIBLE
                        f.binding.layoutCarInfo.visibility = View.VISIBLE
                        f.binding.tvCarName.text = if (f.viewModel.showPlate) car.carPlate else car.carName
                        // The distance is refreshed only when a location marker exists and its
                        // info window is open. A null callback is skipped.
                        f.mLocationMarker?.let { if (it.isInfoWindowShown) f.mRefreshCallback?.updateDistance() }
                    }
                    // reloadPending is set by a manual refresh (kind 1). It adds the selected
                    // car to the monitor.
                    if (f.viewModel.reloadPending) {
                        f.monitorManager.addCar(f.viewModel.selectedCarId)
                    }
                }
            }
            17 -> {
                // Kinds 17 and 19 set the scroll flag before changing the selection, so the next
                // time kind 16 handles a car, the camera moves to it once.
                f.shouldScrollToCar = true
                f.viewModel.selectPrevious()
            }
            18 -> {
                // Re-selecting hides the name label, turns following on and asks for one scroll,
                // so kind 16 then fills and shows the info panel for the car.
                f.binding.tvCarName.visibility = View.GONE
                f.isFollowEnabled = true
                f.shouldScrollToCar = true
                f.viewModel.reselectCar()
            }
            19 -> {
                f.shouldScrollToCar = true
                f.viewModel.selectNext()
            }
            else -> { val actionType = arg as Int
                     // Any kind outside 0 to 19 lands here; the factory builds one with kind 20
                     // for DriverListPopup. The argument must be an Int, which is sent as text
                     // with the current car's plate and id. Nothing is sent when no car is
                     // current.
                     val car = f.viewModel.currentDetail
                     if (car != null) f.groupViewModel.uploadCarReport(
                        car.carPlate, car.carId, actionType.toString()) }
        }
        return Unit
    }
}
