/*
 * Implements the map screen's click and observer callbacks as one function object whose branch
 * number picks the body; invoke always returns Unit. Branches 0 to 5 react to buttons: stepping or
 * reselecting a car, opening settings, forcing a detail reload and hiding the full operation list.
 * Branches 6 to 11 and the default take data in arg: a report value, vehicle lists, map markers,
 * legend items, a countdown and a loaded flag. The default branch consumes the followCar and
 * locationFixed flags set here and in the action handler, and it clears followCar after one camera
 * move.
 */
package app.zalleno.map

import android.content.Intent
import com.amap.api.maps.model.LatLng
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.Legend
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import app.dispatch.StringUtils
import app.util2.AppUtils
import app.util2.CarReportUploader
import app.util2.PlateColors
import app.util2.UnitStrings
import app.util3.concatFive
import app.util3.concatThree
import app.util3.logMessage
import app.util3.playAnimation
import app.config.AppSettings

/**
 * Click and observer callbacks of [MultiVehicleActivity].
 * [branch] selects which callback body runs.
 */
class MultiVehicleCallback(
    private val activity: MultiVehicleActivity, private val branch: Int
) : (Any?) -> Any? {

    /**
     * Branches 0 to 5 ignore arg. The other branches cast it without a check, so a value of the
     * wrong type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (branch) {
            0 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                activity.followCar = true
                // followCar is set before the selection changes, so the next loaded-detail
                // callback moves the camera to the newly selected car.
                activity.vehicleViewModel.selectPrevious()
            }
            1 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                activity.binding.tvPlate.visibility = 8
                activity.locationFixed = true
                activity.followCar = true
                activity.vehicleViewModel.reselectCar()
            }
            2 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                activity.followCar = true
                activity.vehicleViewModel.selectNext()
            }
            3 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                activity.startActivity(Intent(activity, InfoSet2Activity::class.java))
            }
            4 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                val viewModel = activity.vehicleViewModel
                // Both flags are raised before loadCarDetail. Afterwards reloadPending makes the
                // loaded branch focus the selected car on the map overlay.
                viewModel.firstLoad = true
                viewModel.reloadPending = true
                viewModel.loadCarDetail()
            }
            5 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                activity.vehicleViewModel.showAll = false
                activity.updateOperaVisibility()
            }
            6 -> {
                // arg is the report value, sent as a decimal string with the current plate and car
                // id. Nothing is sent while no detail is selected. teamViewModelProvider's value
                // must be a CarReportUploader.
                val intValue = arg as Int
                MultiVehicleActivity.DEFAULT_INDEX
                activity.vehicleViewModel.currentDetail?.let { detail ->
                    (activity.teamViewModelProvider.value as CarReportUploader)
                        .uploadCarReport(
                            detail.carPlate,
                            detail.carId,
                            intValue.toString()
                        )
                }
            }
            7 -> {
                activity.allAdapter.setList(arg as ArrayList<GpsDetail>)
            }
            8 -> {
                // The view model's map markers (GpsViewModel.markers).
                val list = arg as ArrayList<app.map.cluster.ClusterItem>
                // Markers are redrawn on every update with the selected car id. The camera is
                // fitted only while cameraLocked is set, and that flag is then cleared, so later
                // updates do not refit.
                activity.pendingRefresh = true
                activity.mapOverlay.updateCarMarkers(activity.vehicleViewModel.selectedCarId, list)
                if (activity.cameraLocked) {
                    activity.cameraLocked = false
                    // The popup is compact below 300 markers: 299 gives true and 300 gives false.
                    // Bounds are zoomed to with 200 padding only when buildBounds returns
                    // non-null.
                    activity.mapMorePopup.setCompact(list.size < 300)
                    activity.vehicleViewModel.buildBounds()?.let { bounds ->
                        MapUtil.zoomToBounds(activity.map, bounds, 200)
                    }
                }
            }
            9 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                // arg is a list of GpsDetail lists passed with showPlate. The tab counts come
                // separately from statusCounts, not from these lists.
                activity.vehiclesPopup.setData(
                    arg as List<List<GpsDetail>>,
                    activity.vehicleViewModel
                        .showPlate
                )
                activity.vehiclesPopup.updateTabCounts(activity.vehicleViewModel.statusCounts)
            }
            10 -> {
                activity.legendPopup.showAt(activity.mOperaVB.ivLegend, arg as ArrayList<Legend>)
            }
            11 -> {
                // When countdown reaches 1, the loading icon's animation is cleared and the
                // alpha-out animation is played, with AppUtils.busy guarding the play.
                val countdown = arg as Int
                MultiVehicleActivity.DEFAULT_INDEX
                if (countdown == 1) {
                    activity.binding.ivLoading.apply {
                        AppUtils.busy = false
                        clearAnimation()
                    }
                    val imageView = activity.binding.ivLoading
                    "***************   ".logMessage("    ************", AppUtils.busy)
                    if (!AppUtils.busy) {
                        imageView.playAnimation(R.anim.anim_alpha_out, false)
                        AppUtils.busy = true
                    }
                }
                // Sixty or more gives whole minutes, for example 125 / 60 = 2 with the minute
                // label. Values of 3600 and up also use countdown / 60, so 3600 gives 60. Below
                // 60, for example 45, the text is 45 followed by the seconds label.
                if (countdown / 3600 > 0) {
                    activity.binding.tvCountdown.text =
                        StringUtils.formatDuration(
                            countdown / 60,
                            activity.getString(R.string.minute)
                        )
                } else if (countdown / 60 > 0) {
                    activity.binding.tvCountdown.text =
                        StringUtils.formatDuration(
                            countdown / 60,
                            activity.getString(R.string.minute)
                        )
                } else {
                    activity.binding.tvCountdown.text =
                        countdown.toString() +
                        activity.getString(R.string.seconds)
                }
            }
            else -> {
                // arg tells whether a detail load finished; false leaves the screen unchanged.
                val loaded = arg as Boolean
                MultiVehicleActivity.DEFAULT_INDEX
                if (loaded) {
                    activity.pendingRefresh = true
                    activity.vehicleViewModel.currentDetail?.let { carDetail ->
                        activity.firstLatLng = LatLng(carDetail.glat.toDouble(), carDetail.glng.toDouble())
                        // The info panel's texts are filled and the panel shown only after
                        // locationFixed has been set by a car selection.
                        if (activity.locationFixed) {
                            activity.vehicleViewModel.currentDetail?.let { detail ->
                                val speed = detail.speed.concatFive(
                                    " ",
                                    UnitStrings.speedUnit,
                                    "\n",
                                    activity.speedLabel.value as String
                                )
                                activity.mInfoVB.tvSpeed.text = speed
                                activity.mInfoVB.tvRunStopTime.text = detail.runStopTime
                                activity.mInfoVB.tvPreMile.text = detail.preMile.concatFive(
                                    " ",
                                    UnitStrings.distanceUnit,
                                    "\n",
                                    activity.preMileLabel.value as String
                                )
                                activity.mInfoVB.tvMile.text = detail.mile.concatThree(
                                    " ",
                                    UnitStrings.distanceUnit
                                )
                                activity.mInfoVB.tvTime.text = activity.getString(R.string.time).concatThree(":", detail.time)
                                // Only the part before the first dash of satl and of sgn is shown.
                                // A value without a dash is shown whole.
                                activity.mInfoVB.tvSatl.text = activity.getString(
                                    R.string.satl
                                ) +
                                    detail.satl.split("-")[0]
                                activity.mInfoVB.tvSignal.text = activity.getString(
                                    R.string.signal
                                ) +
                                    detail.sgn.split("-")[0]
                                PlateColors.setStateText(
                                    activity.mInfoVB.tvState,
                                    detail.state
                                )
                                // showPlate chooses between the plate and the car name, as it also
                                // does for the top plate label below.
                                val carPlate = if (activity.vehicleViewModel.showPlate) {
                                    detail.carPlate
                                } else {
                                    detail.carName
                                }
                                PlateColors.setPlateStyle(
                                    activity.mInfoVB.tvPlate,
                                    activity.mInfoVB.tvPlateColor,
                                    detail.plateColor,
                                    detail.plateColorCode,
                                    carPlate
                                )
                                val hasVideo = activity.vehicleViewModel.videoCode.isNotEmpty()
                                // setVideoEnabled is called only when the value changes, keeping
                                // the FunTalk check in step with videoCode.
                                if (hasVideo != activity.operInfoAdapter.videoEnabled) {
                                    activity.operInfoAdapter.setVideoEnabled(hasVideo)
                                }
                                if (activity.infoExpanded) {
                                    activity.refreshCarList()
                                }
                            }
                            activity.mInfoVB.panel.visibility = 0
                        }
                        // followCar asks for one camera move with offset and is then cleared.
                        // Without it, the camera follows only when center mode is on.
                        if (activity.followCar) {
                            activity.followCar = false
                            MapUtil.moveCameraWithOffset(activity.map, activity.firstLatLng!!)
                        } else if (AppSettings.isCenterMode) {
                            MapUtil.moveCameraAdjusted(activity.map, activity.firstLatLng!!)
                        }
                        activity.mOperaVB.rlOpera.visibility = 0
                        activity.binding.infoPanel.visibility = 0
                        activity.binding.tvPlate.text =
                            if (activity.vehicleViewModel.showPlate) {
                                carDetail.carPlate
                            } else {
                                carDetail.carName
                            }
                        // The pending callback refreshes the distance only while the location
                        // marker's info window is shown.
                        if (activity.locationMarker?.isInfoWindowShown == true) {
                            activity.pendingCallback?.refreshDistance()
                        }
                    }
                    // Set by the reload button branch, this makes each loaded update focus the
                    // selected car on the overlay.
                    if (activity.vehicleViewModel.reloadPending) {
                        activity.mapOverlay.focusCar(activity.vehicleViewModel.selectedCarId)
                    }
                }
            }
        }
        return Unit
    }
}
