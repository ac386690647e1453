/*
 * Turns clicks on the multi-vehicle map screen into changes on the fragment, its view model, the
 * map and settings stored in MMKV. Toggle actions flip a flag and save it under a key, then
 * refresh a button state or the map from the new value. Popup actions show popups taken from the
 * fragment's holders or getters. The more-options rows share state: the "third" row stops updates,
 * clears the map and clears AppUtils.busy, and the show-all row restores the panels and sets the
 * flag again when it starts the loading animation.
 */
package app.vehicle

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import app.callbacks.GpsColumnConfig
import app.config.PopupDefaults
import app.dialog.DriverListPopup
import app.locale.JsonUtils
import app.popup.TyreListTypeToken
import app.storage.MmkvHolder
import app.util2.AppUtils
import app.util2.DictionaryCache
import app.util2.PlateColors
import app.util2.WeChatShareHelper
import app.util3.logMessage
import app.util3.playAnimation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.google.gson.reflect.TypeToken
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity
import com.qc31.gd_gps.ui.popup.CarsPopup
import com.qc31.gd_gps.ui.popup.MultiMonitorPopup

/**
 * Each instance handles one action code, fixed at construction. onClick switches on that code, not
 * on the clicked view, except ACTION_MORE_OPTIONS, which also reads which popup row was clicked.
 */
class VehicleActionListener(
    val fragment: MultiVehicleFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The codes run from 0 to 17 with no gaps. Any other value given at construction, such as 18
     * or -1, reaches the else branch, which opens the more-options dropdown.
     */
    companion object {
        const val ACTION_MAP_LOCATION = 0
        const val ACTION_FILTER_CAR_LIST = 1
        const val ACTION_GO_TO_FENCE = 2
        const val ACTION_SWITCH_LIST_INFO = 3
        const val ACTION_SHARE_TRACK = 4
        const val ACTION_SHOW_TYRE_DIALOG = 5
        const val ACTION_SWITCH_MULTI_VEHICLE = 6
        const val ACTION_OPEN_SETTING = 7
        const val ACTION_ZOOM_TO_FIT = 8
        const val ACTION_UPDATE_LOCATION = 9
        const val ACTION_LOAD_TRACK = 10
        const val ACTION_ZOOM_OUT = 11
        const val ACTION_MORE_OPTIONS = 12
        const val ACTION_ZOOM_IN = 13
        const val ACTION_SHOW_OR_HIDE_ALL_CAR = 14
        const val ACTION_TOGGLE_TRAFFIC = 15
        const val ACTION_TOGGLE_MAP_TYPE = 16
        const val ACTION_SHOW_ALL_CAR_NUMBER = 17
    }

    /**
     * v is read only by the ACTION_MORE_OPTIONS branch, to find the popup row that was clicked;
     * every other branch ignores which view was clicked.
     */
    override fun onClick(v: View) {
        when (action) {
            ACTION_MAP_LOCATION -> {
                // ACTION_UPDATE_LOCATION makes the same call, but it clears showSettingsDialog
                // first.
                fragment.requestLocationPermission()
            }
            ACTION_FILTER_CAR_LIST -> {
                // The team button is hidden and the filtering and sort flags are set before
                // sendMessage(1) is sent and the filter popup is shown.
                fragment.binding.teamButton.visibility = View.GONE
                fragment.viewModel.isFiltering = true
                fragment.viewModel.sortPending = true
                fragment.viewModel.sendMessage(1)
                (fragment.mFilterHolder.value as CarsPopup).show(fragment.requireActivity().window.decorView)
            }
            ACTION_GO_TO_FENCE -> {
                val context = fragment.requireContext()
                val listIntent = Intent(context, CarAroundActivity::class.java)
                // With no currentDetail, carName is null, so the activity gets a null "carName"
                // extra together with the selected car id.
                val carName = fragment.viewModel.currentDetail?.carPlate
                listIntent.putExtra("carName", carName)
                listIntent.putExtra("carId", fragment.viewModel.selectedCarId)
                context.startActivity(listIntent)
            }
            ACTION_SWITCH_LIST_INFO -> {
                fragment.isListMode = !fragment.isListMode
                // The icon's selected state follows isListMode, so it always shows the mode that
                // was just switched to.
                fragment.mInfoVB.icon6.isSelected = fragment.isListMode
                if (fragment.isListMode) {
                // The list is refreshed only when list mode is switched on; switching it off only
                // hides the recycler.
                fragment.refreshCarInfoList()
                fragment.mInfoVB.recyclerCarInfo.visibility = View.VISIBLE
            } else {
                fragment.mInfoVB.recyclerCarInfo.visibility = View.GONE 
            }
            }
            ACTION_SHARE_TRACK ->{
                // initApi runs before the install check. When WeChat is not installed, the click
                // does nothing and shows no message.
                WeChatShareHelper.getInstance().initApi(fragment.requireContext().applicationContext)
                if (WeChatShareHelper.getInstance().isWeChatInstalled()) {
                (fragment.mMarkerPopupHolder.value as DriverListPopup).showAtLocation(fragment.binding.root, 0, 0, 0)
                }
            }
            ACTION_SHOW_TYRE_DIALOG -> {
                // With no currentDetail selected, the click does nothing.
                fragment.viewModel.currentDetail?.let { detail->
                    val jsonText = GpsColumnConfig.extractJsonValue(detail.exts, "c8")
                    // The "c8" value is taken from the detail's exts text. An empty result shows
                    // the no-sensor toast and opens no activity.
                    if (jsonText.isEmpty()) { fragment.showToastRes(R.string.no_sensor_data)
                    } else {
                        // The parsed tyre list goes to TyreInfoActivity through
                        // DictionaryCache.itemSource, not the intent. Only the title travels as an
                        // extra, so the list must be stored before startActivity.
                        val tyreList = JsonUtils.gson.fromJson<List<*>>(jsonText, TyreListTypeToken().type)
                        DictionaryCache.itemSource = tyreList
                        val act = fragment.requireActivity()
                        val intent = Intent(act, TyreInfoActivity::class.java)
                        // Whether the plate or the name is used follows showPlate, the same flag
                        // that ACTION_SHOW_ALL_CAR_NUMBER flips.
                        val title = if (fragment.viewModel.showPlate) detail.carPlate else detail.carName
                        intent.putExtra("title", title)
                        act.startActivity(intent)
                    }
                }
            }
            ACTION_SWITCH_MULTI_VEHICLE -> {
                // Following is switched off, the info panel is hidden and the title is shown even
                // when multi mode is disabled. Only the popup depends on isMultiEnabled.
                fragment.isFollowingLocation = false
                fragment.mInfoVB.panel.visibility = View.GONE
                fragment.binding.carTitle.visibility = View.VISIBLE
                if ((PopupDefaults.isMultiEnabled())) {
                    (fragment.mMultiMonitorPopup.value as MultiMonitorPopup).showAtLocation(fragment.requireActivity().window.decorView, 0, 0, 0)
                }
            }
            ACTION_OPEN_SETTING -> {
                fragment.binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            ACTION_ZOOM_TO_FIT -> {
                // When the search is empty, nothing changes, including the selection and the
                // camera.
                if (!fragment.viewModel.isSearchEmpty()) {
                    fragment.viewModel.selectedCarId = ""
                    // The selection is cleared first, so addCar receives the empty string.
                    fragment.markerMgr.addCar(fragment.viewModel.selectedCarId)
                    fragment.mOperaVB.viewH.visibility = View.GONE
                    fragment.binding.bottomPanel.visibility = View.GONE
                    fragment.mInfoVB.panel.visibility = View.GONE
                    fragment.binding.carTitle.visibility = View.GONE
                    val bounds = fragment.viewModel.buildBounds()
                    // If buildBounds returns null, the panels are already hidden but the camera
                    // does not move. Otherwise the bounds and 200 go to MapUtil.zoomToBounds.
                    bounds?.let { MapUtil.zoomToBounds(fragment.mAMap, it, 200)}
                }
            }
            ACTION_UPDATE_LOCATION -> {
                fragment.showSettingsDialog = false
                fragment.requestLocationPermission()
            }
            ACTION_LOAD_TRACK -> {
                fragment.viewModel.loadTrack()
            }
            ACTION_ZOOM_OUT -> {
                // AMap animates the zoom-out over 600 ms with no completion callback.
                // ACTION_ZOOM_IN uses the same duration.
                fragment.mAMap.animateCamera(CameraUpdateFactory.zoomOut(), 600, null)
            }
            ACTION_MORE_OPTIONS -> {
                // A role other than the four listed below only closes the popup.
                fragment.getMapMorePopup().dismiss()
                // The popup is dismissed for every item; its row is told apart by MapMorePopup.roleOf.
                when (fragment.getMapMorePopup().roleOf(v)) {
                    "refresh", "secondary" -> {
                        val binding = fragment.binding
                        // Sets show-all mode and reloads from a reset state, then shows the team
                        // button and map controls that the "third" row hides.
                        fragment.isShowAll= true
                        fragment.viewModel.resetAndReload()
                        fragment.mOperaVB.viewH.visibility = View.GONE
                        fragment.mInfoVB.panel.visibility = View.GONE
                        binding.teamButton.visibility = View.VISIBLE
                        binding.mapControls.visibility = View.VISIBLE

                        // Start the loading animation only once until it is cleared again
                        logMessage("***************   ", "    ************", AppUtils.busy)
                        if (!AppUtils.busy) {
                            playAnimation(binding.loadingIcon, R.anim.loading_rotate, false)
                            AppUtils.busy = true
                        }

                        binding.infoPanel.visibility = View.VISIBLE
                        // Clears the pending flag that the "third" row sets.
                        fragment.viewModel.pendingReset = false
                        binding.carTitle.visibility = View.GONE
                        val showAll = fragment.getString(R.string.show_all)
                        // The header shows the show-all text, two spaces, then the count in
                        // brackets. For example, with carCount 12 it reads "<show_all>  (12)".
                        binding.headerText.text = "$showAll  (${com.bumptech.glide.AppSession.carCount})"  }
                    "third" -> {
                        val binding = fragment.binding
                        // Stops the timer and wipes markers, cluster items and the map. It then
                        // puts the screen in pending-search state with empty search text.
                        // The show-all row reverses most of these visibility changes.
                        fragment.isResumeReady = false
                        fragment.viewModel.cancelTimer()
                        fragment.markerMgr.busy = true
                        fragment.markerMgr.removeMarkers()
                        fragment.markerMgr.items.clear()
                        fragment.mAMap.clear()
                        // This pending flag stays set until the show-all row clears it.
                        fragment.viewModel.pendingReset = true
                        fragment.viewModel.searchText = ""
                        binding.carTitle.visibility = View.GONE
                        binding.teamButton.visibility = View.GONE
                        binding.mapControls.visibility = View.GONE
                        binding.bottomPanel.visibility = View.GONE
                        binding.infoPanel.visibility = View.GONE
                        // The header is the only place that shows the pending-search text, while
                        // the map and panels are hidden.
                        binding.headerText.setText(R.string.pending_search)
                        fragment.mOperaVB.viewH.visibility = View.GONE
                        fragment.mInfoVB.panel.visibility = View.GONE
                        // Clearing the flag lets the show-all row start the loading animation again next
                        // time.
                        AppUtils.busy = false
                        binding.loadingIcon.clearAnimation()
                    }
                    "record" -> {
                        // Cluster mode is flipped and saved under "isCluster". The popup's check
                        // state and the marker manager then receive the same new value, so all
                        // three agree.
                        val newCluster = !fragment.viewModel.clusterEnabled
                        fragment.viewModel.clusterEnabled = newCluster
                        MmkvHolder.save(newCluster, "isCluster")
                        fragment.getMapMorePopup().setClusterState(newCluster)
                        fragment.markerMgr.setClusterEnabled(newCluster)
                    }
                    "satellite" -> {
                        // Flips showPopup and saves it under "isShowPopup". The popup's satellite
                        // row then shows the new value.
                        val show = !fragment.viewModel.showPopup
                        fragment.viewModel.showPopup = show
                        MmkvHolder.save(show, "isShowPopup")
                        fragment.getMapMorePopup().setSatelliteSelected(show)
                    }
                }
            }
            ACTION_ZOOM_IN -> {
                fragment.mAMap.animateCamera(CameraUpdateFactory.zoomIn(), 600, null)
            }
            ACTION_SHOW_OR_HIDE_ALL_CAR -> {
                // After the flip, postCarList sends the list again and updateMapButtons brings the
                // buttons in line with the new flag.
                fragment.viewModel.showAll = !fragment.viewModel.showAll
                fragment.viewModel.postCarList()
                fragment.updateMapButtons()
            }
            ACTION_TOGGLE_TRAFFIC -> {
                // The stored value defaults to true. The button and the map then read it back from
                // MMKV, not from the local. For example, with nothing stored: default true,
                // inverted to false, false is saved, the button is unselected and traffic is off.
                val isTraffic = !(MmkvHolder.defaultMMKV.decodeBool ("isTraffic", true))
                MmkvHolder.save (isTraffic, "isTraffic")
                fragment.binding.trafficButton.isSelected = (MmkvHolder.defaultMMKV.decodeBool ("isTraffic", true))
                fragment.mAMap.isTrafficEnabled = (MmkvHolder.defaultMMKV.decodeBool("isTraffic", true))
            }
            ACTION_TOGGLE_MAP_TYPE -> {
              // Only MAP_TYPE_NORMAL, or no stored value, switches to satellite. Any other stored
              // value, satellite included, switches back to normal. The button text is set to
              // match.
              val displayMode = MmkvHolder.defaultMMKV.decodeInt("mapType", AMap.MAP_TYPE_NORMAL)
                if (displayMode == AMap.MAP_TYPE_NORMAL) {
                    fragment.mAMap.mapType = AMap.MAP_TYPE_SATELLITE
                    MmkvHolder.save(AMap.MAP_TYPE_SATELLITE, "mapType")
                    fragment.binding.mapTypeButton.setText(R.string.map_type)
                } else {
                    fragment.mAMap.mapType = AMap.MAP_TYPE_NORMAL
                    MmkvHolder.save(AMap.MAP_TYPE_NORMAL, "mapType")
                    fragment.binding.mapTypeButton.setText(R.string.map_type2)
                }
            }
            ACTION_SHOW_ALL_CAR_NUMBER -> {
                val binding = fragment.binding
                // The switch label is chosen from the new value of showPlate.
                fragment.viewModel.showPlate = !fragment.viewModel.showPlate
                if (fragment.viewModel.showPlate)  binding.plateSwitch.setText(R.string.show_car_number)
                else binding.plateSwitch.setText(R.string.hide_car_number)
                // Markers and the list are redrawn only when the search is not empty. Otherwise
                // only the flag and the label change.
                if (!fragment.viewModel.isSearchEmpty()) {
                    fragment.markerMgr.scheduleCluster()
                    fragment.mAllAdapter.notifyDataSetChanged()
                    fragment.viewModel.currentDetail?.let { detail->
                        val title = if (fragment.viewModel.showPlate) detail.carPlate else detail.carName
                        // The title uses the plate or the name by the same rule as the tyre
                        // screen, and the state and plate-style labels are drawn again from the
                        // current detail.
                        binding.carTitle.text = title
                        PlateColors.setStateText (fragment.mInfoVB.label4, detail.state)
                        PlateColors.setPlateStyle(fragment.mInfoVB.label5, fragment.mInfoVB.label6, detail.plateColor, detail.plateColorCode, title)
                    }
                }
            }
            else -> {
                // Only codes outside 0 to 17 get here, and they show the more-options popup as a
                // dropdown under the more button.
                fragment.getMapMorePopup().showAsDropDown(fragment.binding.moreButton)
            }
        }
    }
}
