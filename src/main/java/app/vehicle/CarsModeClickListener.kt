/*
 * Turns taps on the vehicle map screen into actions on CarsModeActivity. Each listener is built
 * with a fixed clickAction code, and onClick switches on that code to open drawers and popups,
 * move the map camera, toggle stored map preferences or start other activities. The listener keeps
 * no state of its own beyond the activity and the code, so every branch works through the
 * activity's view bindings, its carsViewModel and its overlayController. Several toggles write the
 * new value to MMKV under keys such as isTraffic, mapType, isCluster and isShowPopup and apply the
 * same value on screen, so the stored setting and the UI move together.
 */
package app.vehicle

import android.content.Intent
import android.view.Gravity
import android.view.View
import app.callbacks.GpsColumnConfig
import app.config.PopupDefaults
import app.locale.JsonUtils
import app.popup.TyreListTypeToken
import app.storage.MmkvHolder
import app.util2.AppUtils
import app.util2.DictionaryCache
import app.util2.PlateColors
import app.util3.logMessage
import app.util3.playAnimation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.bumptech.glide.AppSession
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.arrears.ArrearsInfoActivity
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity
import com.qc31.gd_gps.ui.popup.CarsPopup

// One listener class serves several views of CarsModeActivity; clickAction selects the handler.
class CarsModeClickListener(
    val activity: CarsModeActivity,
    val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.clickAction) {
            0 -> {
                activity.binding.drawerLayout.openDrawer(Gravity.START)
            }
            1 -> {
                activity.launchTeamPicker()
            }
            2 -> {
                // Acts only when isSearchEmpty reports false: it clears the selected car id,
                // passes that empty id to the overlay controller, hides the single-car panels and
                // then fits the camera to the markers.
                if (!activity.carsViewModel.isSearchEmpty()) {
                    activity.carsViewModel.selectedCarId = ""
                    activity.overlayController.addCar(activity.carsViewModel.selectedCarId)
                    activity.operaBinding.toolPanel.visibility = View.GONE
                    activity.binding.clearButton.visibility = View.GONE
                    activity.infoBinding.panel.visibility = View.GONE
                    activity.binding.tvCarPlate.visibility = View.GONE
                    // When markerBounds returns null, the camera is left where it is.
                    val bounds = activity.carsViewModel.markerBounds()
                    if (bounds != null) {
                        MapUtil.zoomToBounds(activity.map, bounds, 200)
                    }
                }
            }
            3 -> {
                // Both zoom buttons animate over 600 ms with no completion callback.
                activity.map.animateCamera(CameraUpdateFactory.zoomOut(), 600L, null)
            }
            4 -> {
                activity.map.animateCamera(CameraUpdateFactory.zoomIn(), 600L, null)
            }
            5 -> {
                // The popup closes before the row is told apart (MapMorePopup.roleOf), so every
                // item closes it.
                activity.mapMorePopup.dismiss()
                val role = activity.mapMorePopup.roleOf(view)
                // The refresh and secondary rows both restart monitoring: the view model is reset
                // and reloaded, the monitor bar and refresh panel reappear, and the frequency text
                // becomes the unit label followed by AppSession.carCount, so a label L and a count
                // of 12 give "L  (12)".
                if (role == "refresh" || role == "secondary") {
                    activity.mapVisible = true
                    activity.carsViewModel.resetAndReload()
                    activity.operaBinding.toolPanel.visibility = View.GONE
                    activity.infoBinding.panel.visibility = View.GONE
                    activity.binding.monitorBar.visibility = View.VISIBLE
                    activity.binding.monitorControls.visibility = View.VISIBLE
                    val ivRefresh = activity.binding.ivRefresh
                    logMessage("***************   ", "    ************", AppUtils.busy)
                    // AppUtils.busy keeps a second refresh tap from restarting the rotate
                    // animation while it is set; the third row clears the flag and stops the
                    // animation.
                    if (!AppUtils.busy) {
                        playAnimation(ivRefresh, R.anim.anim_rotate_refresh, false)
                        AppUtils.busy = true
                    }
                    activity.binding.refreshPanel.visibility = View.VISIBLE
                    activity.carsViewModel.pendingReset = false
                    activity.binding.tvCarPlate.visibility = View.GONE
                    val str = activity.getString(R.string.cars_unit_s)
                    val text = "" + str + "  (" + AppSession.carCount + ")"
                    activity.binding.tvFrequency.setText(text)
                } else if (role == "third") {
                    // The third row stops monitoring: the timer is cancelled, markers and overlay
                    // items are removed, the map is cleared, pendingReset is set to true (the
                    // refresh rows set it back to false) and the monitor controls are hidden.
                    activity.resumedOnce = false
                    activity.carsViewModel.cancelTimer()
                    val mapControls = activity.overlayController
                    // busy is set on the overlay controller before its markers are removed, and
                    // this branch does not clear it.
                    mapControls.busy = true
                    mapControls.removeMarkers()
                    mapControls.items.clear()
                    activity.map.clear()
                    activity.carsViewModel.pendingReset = true
                    activity.carsViewModel.searchText = ""
                    activity.binding.tvCarPlate.visibility = View.GONE
                    activity.binding.monitorBar.visibility = View.GONE
                    activity.binding.monitorControls.visibility = View.GONE
                    activity.binding.clearButton.visibility = View.GONE
                    activity.binding.refreshPanel.visibility = View.GONE
                    activity.binding.tvFrequency.setText(R.string.frequency_refresh)
                    activity.operaBinding.toolPanel.visibility = View.GONE
                    activity.infoBinding.panel.visibility = View.GONE
                    val ivRefresh2: View = activity.binding.ivRefresh
                    AppUtils.busy = false
                    ivRefresh2.clearAnimation()
                } else if (role == "record") {
                    // Cluster mode flips and is saved under isCluster, and the new value goes both
                    // to the popup's checked state and to the overlay controller, so all three
                    // agree.
                    val enabled = !activity.carsViewModel.clusterEnabled
                    activity.carsViewModel.clusterEnabled = enabled
                    MmkvHolder.encode(enabled, "isCluster")
                    activity.mapMorePopup.setClusterState(enabled)
                    activity.overlayController.setClusterEnabled(enabled)
                } else if (role == "satellite") {
                    // Only the showPopup flag is toggled and saved under isShowPopup; this row
                    // does not change the map type.
                    activity.carsViewModel.showPopup = !activity.carsViewModel.showPopup
                    MmkvHolder.encode(activity.carsViewModel.showPopup, "isShowPopup")
                    activity.mapMorePopup.setSatelliteSelected(activity.carsViewModel.showPopup)
                }
            }
            6 -> {
                // showAll flips first, so postCarList republishes the list with the new value
                // before refreshVisibility updates the screen.
                activity.carsViewModel.showAll = !activity.carsViewModel.showAll
                activity.carsViewModel.postCarList()
                activity.refreshVisibility()
            }
            7 -> {
                // Traffic defaults to true when nothing is stored. The stored value is negated and
                // written back, then read again for both the button and the map layer, so a first
                // tap with nothing stored writes false and turns traffic off.
                MmkvHolder.encode(!MmkvHolder.defaultMMKV.decodeBool("isTraffic", true), "isTraffic")
                activity.binding.ivTraffic.isSelected = MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)
                val map = activity.map
                map.isTrafficEnabled = MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)
            }
            8 -> {
                // The stored mapType defaults to 1. A stored 1 switches the map to satellite and
                // stores AMap.MAP_TYPE_SATELLITE; any other value switches to normal and stores
                // AMap.MAP_TYPE_NORMAL.
                if (MmkvHolder.defaultMMKV.decodeInt("mapType", 1) == 1) {
                    activity.map.setMapType(AMap.MAP_TYPE_SATELLITE)
                    MmkvHolder.encode(AMap.MAP_TYPE_SATELLITE, "mapType")
                    activity.binding.tvMapType.setText(R.string.satellite_map)
                } else {
                    activity.map.setMapType(AMap.MAP_TYPE_NORMAL)
                    MmkvHolder.encode(AMap.MAP_TYPE_NORMAL, "mapType")
                    activity.binding.tvMapType.setText(R.string.normal_map)
                }
            }
            9 -> {
                // showPlate flips, and the button text is set to the label resource of the other
                // mode.
                if (activity.carsViewModel.showPlate) {
                    activity.carsViewModel.showPlate = false
                    activity.binding.tvLabelType.setText(R.string.monitor_label_carplate)
                } else {
                    activity.binding.tvLabelType.setText(R.string.monitor_label_carname)
                    activity.carsViewModel.showPlate = true
                }
                // When a search is active, the markers are reclustered and the list is redrawn. If
                // a car detail is open, its state text and plate badge are rebuilt from carPlate
                // or carName to match the new showPlate value.
                if (!activity.carsViewModel.isSearchEmpty()) {
                    activity.overlayController.scheduleCluster()
                    activity.allAdapter.notifyDataSetChanged()
                    val currentDetail = activity.carsViewModel.currentDetail
                    if (currentDetail != null) {
                        val plate = if (activity.carsViewModel.showPlate) currentDetail.carPlate else currentDetail.carName
                        PlateColors.setStateText(activity.infoBinding.tvState, currentDetail.state)
                        activity.binding.tvCarPlate.setText(plate)
                        val tvPlate = activity.infoBinding.tvPlate
                        PlateColors.setPlateStyle(tvPlate, activity.infoBinding.tvPlateColor, currentDetail.plateColor, currentDetail.plateColorCode, plate)
                    }
                }
            }
            10 -> {
                activity.mapMorePopup.showAsDropDown(activity.binding.ivMore)
            }
            11 -> {
                activity.binding.monitorBar.visibility = View.GONE
                val viewModel = activity.carsViewModel
                // Both flags are set before sendMessage(1) is sent to the view model, and the
                // monitor bar is hidden before the filter popup opens.
                viewModel.sortPending = true
                viewModel.isFiltering = true
                viewModel.sendMessage(1)
                // alarmHelper.value must hold a CarsPopup; any other type makes this cast throw
                // ClassCastException.
                val popup = activity.alarmHelper.value as CarsPopup
                popup.show(activity.window.decorView)
            }
            12 -> {
                val intent = Intent(activity, CarAroundActivity::class.java)
                val currentDetail = activity.carsViewModel.currentDetail
                // The carName extra carries the plate and is null when no car detail is loaded;
                // carId is the selected id, which may be empty.
                intent.putExtra("carName", currentDetail?.carPlate)
                intent.putExtra("carId", activity.carsViewModel.selectedCarId)
                activity.startActivity(intent)
            }
            13 -> {
                // One flag drives both the icon selection and the list visibility; the car info is
                // refreshed before the list is shown, so it opens with current data.
                activity.listExpanded = !activity.listExpanded
                val expanded = activity.listExpanded
                activity.infoBinding.icon6.isSelected = expanded
                if (activity.listExpanded) {
                    activity.refreshCarInfo()
                    activity.infoBinding.recyclerCarInfo.visibility = View.VISIBLE
                } else {
                    activity.infoBinding.recyclerCarInfo.visibility = View.GONE
                }
            }
            14 -> {
                val shareHelper = AppSession.shareHelper()
                // The share API is initialised before the WeChat check. The route popup opens at
                // offset 0,0 on the root view only when WeChat is installed; otherwise the tap
                // shows nothing.
                shareHelper.initApi(activity.applicationContext)
                if (AppSession.shareHelper().isWeChatInstalled()) {
                    activity.routeHelper.value.showAtLocation(activity.binding.root, Gravity.NO_GRAVITY, 0, 0)
                }
            }
            15 -> {
                val currentDetail = activity.carsViewModel.currentDetail
                if (currentDetail != null) {
                    // Nothing happens when no detail is loaded. The tyre data is the c8 value
                    // inside the detail's exts: an empty value shows a wrong-data toast, while a
                    // non-empty value is parsed with Gson into a list handed to TyreInfoActivity
                    // through DictionaryCache.itemSource rather than the intent.
                    val tyreJson = GpsColumnConfig.extractJsonValue(currentDetail.exts, "c8")
                    if (tyreJson.length == 0) {
                        AppSession.showToast(R.string.wrong_data, activity)
                    } else {
                        val token = TyreListTypeToken()
                        val tyreList = JsonUtils.gson.fromJson<Any>(tyreJson, token.type)
                        DictionaryCache.itemSource = tyreList as List<*>
                        val intent = Intent(activity, TyreInfoActivity::class.java)
                        intent.putExtra("title", if (activity.carsViewModel.showPlate) currentDetail.carPlate else currentDetail.carName)
                        activity.startActivity(intent)
                    }
                }
            }
            16 -> {
                // Following is switched off and the info panel hidden before the multi-monitor
                // popup opens; when PopupDefaults.isMultiEnabled is false, only these view changes
                // take effect.
                activity.isFollowing = false
                activity.infoBinding.panel.visibility = View.GONE
                activity.binding.tvCarPlate.visibility = View.VISIBLE
                if (PopupDefaults.isMultiEnabled()) {
                    activity.multiMonitorPopup.showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
                }
            }
            17 -> {
                val intent = Intent(activity, ArrearsInfoActivity::class.java)
                // The notice reaches ArrearsInfoActivity through DictionaryCache, set before the
                // activity starts, because the intent carries no extras.
                DictionaryCache.arrearsNotice = activity.arrearsNotice
                activity.startActivity(intent)
            }
            18 -> {
                // A fresh location request (it may open the location settings again).
                activity.requestLocationPermission()
            }
            else -> {
                // Any code outside 0 to 18 lands here, so a listener built with another
                // clickAction still starts a track load.
                activity.carsViewModel.loadTrack()
            }
        }
    }
}
