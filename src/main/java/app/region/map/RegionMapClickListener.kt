/*
 * Routes clicks from the region map screen's buttons to work on that screen, using one listener
 * instance per button, each fixed to an action code at construction. Each branch reaches into the
 * activity's views, its view model, the map and the MMKV store to flip a display mode, move the
 * camera, open a popup or start another screen. The map type and traffic toggles are saved in MMKV
 * and read back from it, so the stored value, the map and the button state match. Codes outside
 * the companion constants fall through to a request for the selected vehicle's detail.
 */
package app.region.map

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import app.callbacks.GpsColumnConfig
import app.config.PopupDefaults
import app.locale.JsonUtils
import app.storage.MmkvHolder
import app.util2.DictionaryCache
import app.util2.PlateColors
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLngBounds
import app.popup.TyreListTypeToken
import app.map.cluster.ClusterItem
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.amap.ui.region.RegionMapActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity

/**
 * The action is fixed per instance and checked on every click, and the activity is held for as
 * long as the listener is.
 */
class RegionMapClickListener(
    val activity: RegionMapActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_MULTI_MONITOR -> {
                // Clears the pending camera fit and hides the info panel before the popup is
                // shown, so the popup opens over a plain map even when the feature is off and
                // nothing opens.
                activity.pendingFit = false
                activity.mInfoVB.panel.visibility = View.GONE
                activity.getBinding().carNameText.visibility = View.VISIBLE
                if (PopupDefaults.isMultiEnabled()) {
                    activity.multiMonitorPopup.showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
                }
            }
            ACTION_PLATE_TOGGLE -> {
                // Toggle between plate and car name display
                if (activity.viewModel.showPlate) {
                    activity.viewModel.showPlate = false
                    // The label names the mode a further tap switches to, not the current one.
                    activity.getBinding().plateLabel.setText(R.string.rm_show_imei)
                } else {
                    activity.getBinding().plateLabel.setText(R.string.rm_show_plate)
                    activity.viewModel.showPlate = true
                }
                // The markers are rebuilt from a copy of the overlay's items so that each label
                // uses the new showPlate value; the list adapter and the open detail are refreshed
                // below for the same reason.
                activity.clusterOverlay.updateCarMarkers(activity.viewModel.carId, ArrayList(activity.clusterOverlay.items))
                activity.allAdapter.notifyDataSetChanged()
                activity.viewModel.currentDetail?.let { cd ->
                    val display = if (activity.viewModel.showPlate) cd.carPlate else cd.carName
                    activity.getBinding().carNameText.text = display
                    PlateColors.setStateText(activity.mInfoVB.tvState, cd.state)
                    PlateColors.setPlateStyle(activity.mInfoVB.tvPlate, activity.mInfoVB.tvPlateColor, cd.plateColor, cd.plateColorCode, display)
                }
            }
            ACTION_SELECT_CARS -> {
                activity.getBinding().carNameText.visibility = View.GONE
                // The refresh flags are set before the request goes out with sendWhat(1), and the
                // popup is created lazily on first access to its value.
                activity.viewModel.refreshPending = true
                activity.autoRefresh = true
                activity.viewModel.sendWhat(1)
                activity.locationLazy.value.show(activity.window.decorView)
            }
            ACTION_SHARE_WECHAT -> {
                val shareHelper = com.bumptech.glide.AppSession.shareHelper()
                // The share helper is initialised before the installed check; when the check fails
                // the click does nothing visible.
                shareHelper.initApi(activity.applicationContext)
                if (com.bumptech.glide.AppSession.shareHelper().isWeChatInstalled()) {
                    activity.trafficLazy.value.showAtLocation(activity.getBinding().rootView, Gravity.NO_GRAVITY, 0, 0)
                }
            }
            ACTION_TYRE_INFO -> {
                activity.viewModel.currentDetail?.let { detail ->
                    val c8Json = GpsColumnConfig.extractJsonValue(detail.exts, "c8")
                    if (c8Json.isEmpty()) com.bumptech.glide.AppSession.showToast(R.string.rm_no_sensor_data, activity) else {
                        val gpsColumns = JsonUtils.gson.fromJson<List<*>>(c8Json, TyreListTypeToken().type)
                        // The parsed list goes through the shared DictionaryCache rather than the
                        // intent, and is set before the screen starts. Only the display title,
                        // which follows showPlate, is passed as an extra.
                        DictionaryCache.itemSource = gpsColumns
                        val intent = Intent(activity, TyreInfoActivity::class.java)
                        intent.putExtra("title", if (activity.viewModel.showPlate) detail.carPlate else detail.carName)
                        activity.startActivity(intent)
                    }
                }
            }
            ACTION_ZOOM_IN -> {
                // Animates one zoom step over 600 ms with no completion callback.
                activity.map2.animateCamera(CameraUpdateFactory.zoomIn(), 600L, null)
            }
            ACTION_TOGGLE_MAP_TYPE -> {
                // An unset key reads as 1, so the first tap stores 2 and shows the satellite
                // label. Any stored value other than 1 switches back to 1.
                if (MmkvHolder.defaultMMKV.decodeInt("mapType", 1) == 1) {
                    activity.map2.setMapType(2)
                    MmkvHolder.putInt(2, "mapType")
                    activity.getBinding().mapTypeLabel.setText(R.string.rm_map_satellite)
                } else {
                    activity.map2.setMapType(1)
                    MmkvHolder.putInt(1, "mapType")
                    activity.getBinding().mapTypeLabel.setText(R.string.rm_map_normal)
                }
            }
            ACTION_ZOOM_OUT -> {
                activity.map2.animateCamera(CameraUpdateFactory.zoomOut(), 600L, null)
            }
            ACTION_TOGGLE_CAR_INFO -> {
                // The car list is refreshed before it is made visible, so it never shows stale
                // rows when reopened.
                activity.showCarInfo = !activity.showCarInfo
                activity.mInfoVB.icon6.isSelected = activity.showCarInfo
                if (activity.showCarInfo) {
                    activity.refreshCarList()
                    activity.mInfoVB.listView1.visibility = View.VISIBLE
                } else {
                    activity.mInfoVB.listView1.visibility = View.GONE
                }
            }
            ACTION_AROUND_VEHICLE -> {
                val intent = Intent(activity, CarAroundActivity::class.java)
                // The plate is passed whatever showPlate says, and it is null when no detail is
                // loaded.
                intent.putExtra("carName", activity.viewModel.currentDetail?.carPlate)
                intent.putExtra("carId", activity.viewModel.carId)
                activity.startActivity(intent)
            }
            ACTION_TOGGLE_FOLLOW -> {
                activity.viewModel.followMode = !activity.viewModel.followMode
                val vm = activity.viewModel
                if (vm.followMode) {
                    // Turning follow mode on reposts the cached details so observers redraw.
                    // postValue delivers them on the main thread.
                    vm.carListData.postValue(vm.carDetails)
                }
                activity.updateModeViews()
            }
            ACTION_VIEW_ALL -> {
                // An empty carId deselects the car, so the marker redraw that follows shows no
                // selection, and the else branch below then asks the user to pick a vehicle.
                activity.viewModel.carId = ""
                activity.clusterOverlay.updateCarMarkers(activity.viewModel.carId, ArrayList(activity.clusterOverlay.items))
                (activity.mOperaVB.operaLayout as RelativeLayout).visibility = View.GONE
                activity.getBinding().infoPanel.visibility = View.GONE
                activity.mInfoVB.panel.visibility = View.GONE
                activity.getBinding().carNameText.visibility = View.GONE
                val boundsBuilder = LatLngBounds.builder()
                // The bounds take in every car marker, and the camera is fitted to them with 200
                // px of padding.
                for (m in activity.viewModel.carMarkers) boundsBuilder.include((m as ClusterItem).latLng)
                val bounds = boundsBuilder.build()
                if (bounds != null) MapUtil.zoomToBounds(activity.map2, bounds, 200)
            }
            ACTION_TOGGLE_TRAFFIC -> {
                // Flips the stored flag, where unset counts as true so the first tap turns traffic
                // off. The button and the map are then both set from the value just stored.
                MmkvHolder.putBoolean(!MmkvHolder.defaultMMKV.decodeBool("isTraffic", true), "isTraffic")
                val tb = activity.getBinding().trafficButton
                tb.isSelected = MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)
                activity.map2.setTrafficEnabled(MmkvHolder.defaultMMKV.decodeBool("isTraffic", true))
            }
            ACTION_EXIT_SELECT_MODE -> {
                // The operation panel's back icon closes the panel.
                activity.mOperaVB.operaLayout.visibility = View.GONE
            }
            else -> {
                // Any other action requests the details of the selected vehicle
                val vm = activity.viewModel
                // Reached by any action code outside 0 to 13.
                if (vm.carId.isEmpty()) {
                    vm.showToastRes(R.string.rm_select_vehicle)
                } else {
                    // The result reaches GpsDataConsumer kind 0, tied to the view model's scope.
                    vm.loadGpsDetail()
                }
            }
        }
    }

    companion object {
        /**
         * The fourteen codes 0 to 13 are each handled by a branch above.
         */
        const val ACTION_TOGGLE_CAR_INFO = 0
        const val ACTION_SHARE_WECHAT = 1
        const val ACTION_TYRE_INFO = 2
        const val ACTION_MULTI_MONITOR = 3
        const val ACTION_ZOOM_OUT = 4
        const val ACTION_ZOOM_IN = 5
        const val ACTION_TOGGLE_FOLLOW = 6
        const val ACTION_TOGGLE_TRAFFIC = 7
        const val ACTION_TOGGLE_MAP_TYPE = 8
        const val ACTION_PLATE_TOGGLE = 9
        const val ACTION_SELECT_CARS = 10
        const val ACTION_AROUND_VEHICLE = 11
        const val ACTION_VIEW_ALL = 12
        const val ACTION_EXIT_SELECT_MODE = 13
    }
}
