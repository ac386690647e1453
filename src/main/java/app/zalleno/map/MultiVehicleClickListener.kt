package app.zalleno.map

import android.content.Intent
import android.view.Gravity
import android.view.View
import app.callbacks.GpsColumnConfig
import app.dialog.DriverListPopup
import app.locale.JsonUtils
import app.popup.TyreListTypeToken
import app.realvideo.TalkManager
import app.storage.MmkvHolder
import app.util2.DictionaryCache
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.qc31.amap.R
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity
import com.qc31.gd_gps.ui.popup.CarsPopup

/**
 * The click listeners of MultiVehicleActivity; mode picks the view: 0 talk panel close, 1 talk
 * end, 2 info list toggle, 3 share location, 4 tyres, 5 info panel close, 6 zoom in, 7 the more
 * menu, 8 and 18 team picker, 9 car search, 10 tip, 11 zoom out, 12 more menu, 13 car list, 14
 * traffic, 15 map type, 16 plate or name labels, 17 info panel.
 */
class MultiVehicleClickListener(private val activity: MultiVehicleActivity, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val a = activity
        val vm = a.vehicleViewModel
        when (mode) {
            0 -> {
                TalkManager.stopTalk()
                a.mOperaVB.operaPanel.visibility = View.GONE
            }
            1 -> TalkManager.sendClose()
            2 -> {
                a.infoExpanded = !a.infoExpanded
                a.mInfoVB.icon6.isSelected = a.infoExpanded
                if (a.infoExpanded) {
                    a.refreshCarList()
                    a.mInfoVB.listView1.visibility = View.VISIBLE
                } else {
                    a.mInfoVB.listView1.visibility = View.GONE
                }
            }
            3 -> {
                com.bumptech.glide.AppSession.shareHelper().initApi(a.applicationContext)
                if (com.bumptech.glide.AppSession.shareHelper().isWeChatInstalled()) {
                    (a.fourthLazy.value as DriverListPopup).showAtLocation(a.binding.root, Gravity.NO_GRAVITY, 0, 0)
                }
            }
            4 -> vm.currentDetail?.let { detail ->
                // The tyre rows are the car's exts value c8; none shows a message.
                val json = GpsColumnConfig.extractJsonValue(detail.exts, "c8")
                if (json.isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(R.string.wrong_data, a)
                } else {
                    DictionaryCache.itemSource = JsonUtils.gson.fromJson<List<*>>(json, TyreListTypeToken().type)
                    a.startActivity(
                        Intent(a, TyreInfoActivity::class.java)
                            .putExtra("title", if (vm.showPlate) detail.carPlate else detail.carName)
                    )
                }
            }
            5 -> a.mInfoVB.panel.visibility = View.GONE
            6 -> a.map2.animateCamera(CameraUpdateFactory.zoomIn(), 600L, null)
            7 -> {
                when (a.mapMorePopup.roleOf(v)) {
                    "refresh", "secondary" -> vm.resetAndReload()
                    "satellite" -> {
                        vm.autoShowPopup = v.isSelected
                        MmkvHolder.defaultMMKV.encode("isShowPopup", v.isSelected)
                    }
                    "third" -> {
                        // Clears the map and stops refreshing until a team or all cars are chosen.
                        vm.cancelTimer()
                        a.mapOverlay.clusterId = ""
                        a.mapOverlay.updateCarMarkers("", null)
                        a.binding.titleView.visibility = View.GONE
                        a.binding.label1.visibility = View.VISIBLE
                    }
                    else -> {
                        val marker = app.map.MarkerStyles.currentMarker
                        marker.showSpeed = !marker.showSpeed
                        a.mapOverlay.setShowSpeed(marker.showSpeed)
                        a.mapMorePopup.setRecordingState(marker.showSpeed)
                    }
                }
                a.mapMorePopup.dismiss()
            }
            8, 18 -> a.launchTeamPicker()
            9 -> {
                vm.sortPending = true
                vm.isFiltering = true
                vm.sendMessage(1)
                (a.thirdLazy.value as CarsPopup).show(a.binding.toolbarView)
            }
            10 -> a.binding.tipView.visibility = View.INVISIBLE
            11 -> a.map2.animateCamera(CameraUpdateFactory.zoomOut(), 600L, null)
            12 -> a.mapMorePopup.showAsDropDown(a.binding.moreButton)
            13 -> {
                val list = a.binding.carRecyclerView
                // The list opens on the cars loaded (carListData posts only in tree mode).
                if (list.visibility != View.VISIBLE) a.allAdapter.setList(vm.carList)
                list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            14 -> {
                val enabled = !a.map2.isTrafficEnabled
                a.map2.isTrafficEnabled = enabled
                a.binding.trafficButton.isSelected = enabled
                MmkvHolder.defaultMMKV.encode("isTraffic", enabled)
            }
            15 -> {
                // 1 is the normal map and 2 satellite; the label names the other choice.
                val type = if (a.map2.mapType == AMap.MAP_TYPE_NORMAL) AMap.MAP_TYPE_SATELLITE else AMap.MAP_TYPE_NORMAL
                a.map2.mapType = type
                MmkvHolder.defaultMMKV.encode("mapType", type)
                a.binding.mapTypeText.setText(if (type == 1) R.string.map_satellite else R.string.map_normal)
            }
            16 -> {
                vm.showPlate = !vm.showPlate
                a.binding.trafficText.setText(if (vm.showPlate) R.string.map_pull else R.string.map_describe)
                a.allAdapter.notifyDataSetChanged()
                vm.loadCarList()
            }
            else -> {
                val panel = a.mInfoVB.panel
                panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
