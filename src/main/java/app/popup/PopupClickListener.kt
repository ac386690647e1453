/*
 * Handles clicks in PopupActivity by mode: closing the screen, zooming the map, resizing the
 * bottom panel, toggling the car info list, opening the settings or tyre screens, refreshing,
 * showing the driver popup, and switching between the location view and the list. The shared state
 * lives on the activity. videoHeightDp holds the panel height, firstLoad and expanded track the
 * info views, and centerLatLng is the point the camera returns to after a resize.
 */
package app.popup

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.PopupActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity
import com.google.gson.reflect.TypeToken
import app.callbacks.GpsColumnConfig
import app.config.AppSettings
import app.dialog.DriverListPopup
import app.locale.JsonUtils
import app.util2.AppUtils
import app.util2.DictionaryCache
import app.util2.WeChatShareHelper

class PopupClickListener(
    val activity: PopupActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val utils: AppUtils = AppUtils
        val popup = activity
        when (mode) {
            0 -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                popup.finish()
            }

            1 -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                // Modes 1 and 2 each animate one zoom step over 600 ms with no completion
                // callback.
                popup.getMap2().animateCamera(CameraUpdateFactory.zoomOut(), 600L, null as AMap.CancelableCallback?)
            }

            2 -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                popup.getMap2().animateCamera(CameraUpdateFactory.zoomIn(), 600L, null as AMap.CancelableCallback?)
            }

            3 -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                val mapWidget: LinearLayout = popup.binding.llFeatureFooter
                val params = mapWidget.layoutParams
                // Toggle the panel height between 240dp and 540dp
                val newDp: Int
                // Leaving 240dp shows the car info block (0 is View.VISIBLE) and sets firstLoad.
                // Any other height hides the block (8 is View.GONE), clears firstLoad and returns
                // the panel to 240dp.
                if (popup.videoHeightDp == 240) {
                    popup.firstLoad = true
                    val infoBinding = popup.mInfoVB
                    infoBinding.llCarInfo.setVisibility(0)
                    newDp = 540
                } else {
                    popup.firstLoad = false
                    val infoBinding = popup.mInfoVB
                    infoBinding.llCarInfo.setVisibility(8)
                    newDp = 240
                }
                popup.videoHeightDp = newDp
                val metrics = popup.getResources().getDisplayMetrics()
                // applyDimension with unit 1 (dip) converts dp to pixels. At density 2.0, 540dp
                // becomes 1080 px, and toInt drops any fraction. The params are then set back so
                // the layout is redone.
                params.height = TypedValue.applyDimension(1, newDp.toFloat(), metrics).toInt()
                popup.binding.llFeatureFooter.setLayoutParams(params)
                // The camera moves only when a center point exists. After shrinking, it zooms onto
                // the point. After growing, the info is refreshed first, and then the point is
                // centered or shifted by an offset depending on AppSettings.isCenterMode.
                if (popup.centerLatLng != null) {
                    if (popup.videoHeightDp == 240) {
                        val mapUtil = MapUtil
                        val map = popup.getMap2()
                        val latLng = popup.centerLatLng!!
                        mapUtil.moveCameraToZoom(map, latLng)
                    } else {
                        popup.updateGpsInfo()
                        if (AppSettings.isCenterMode) {
                            val mapUtil = MapUtil
                            val map = popup.getMap2()
                            val latLng = popup.centerLatLng!!
                            mapUtil.moveCameraAdjusted(map, latLng)
                        } else {
                            val mapUtil = MapUtil
                            val map = popup.getMap2()
                            val latLng = popup.centerLatLng!!
                            mapUtil.moveCameraWithOffset(map, latLng)
                        }
                    }
                }
            }

            4 -> {
                // The flag is flipped first, and the icon's selected state follows it. The list is
                // refreshed before it is shown, and it is set to GONE when the flag turns off.
                popup.expanded = !popup.expanded
                val expanded = popup.expanded
                val infoBinding = popup.mInfoVB
                infoBinding.icon6.setSelected(expanded)
                if (popup.expanded) {
                    popup.refreshCarInfo()
                    val infoBinding = popup.mInfoVB
                    infoBinding.recyclerCarInfo.setVisibility(0)
                } else {
                    val infoBinding = popup.mInfoVB
                    infoBinding.recyclerCarInfo.setVisibility(8)
                }
            }

            5 -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                // Nothing starts while AppUtils.isThrottled reports true; mode 7 applies the same
                // guard to refresh.
                if (!utils.isThrottled()) {
                    popup.startActivity(Intent(popup, InfoSet2Activity::class.java))
                }
            }

            6 -> {
                popup.firstLoad = false
                val infoBinding = popup.mInfoVB
                infoBinding.llCarInfo.setVisibility(8)
            }

            7 -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                if (!utils.isThrottled()) {
                    popup.getViewModel().refresh()
                }
            }

            8 -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                val lbService = WeChatShareHelper.lazyInstance
                val shareHelper: WeChatShareHelper = com.bumptech.glide.AppSession.shareHelper()
                // The share API is set up with the application context before the install check.
                // Only when that check passes does the driver popup open over the root view, with
                // gravity 0 and zero offsets.
                shareHelper.initApi(popup.getApplicationContext())
                if (com.bumptech.glide.AppSession.shareHelper().isWeChatInstalled()) {
                    (popup.driverPopup.value as DriverListPopup).showAtLocation(popup.binding.rootView, 0, 0, 0)
                }
            }

            9 -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                val carInfo = popup.getViewModel().gpsDetail
                if (carInfo != null) {
                    val enabledColumns = GpsColumnConfig.enabledColumns
                    // Tyre data is read as JSON text under key c8 of the detail's exts. An empty
                    // result shows no_tyre_data and opens nothing.
                    val value = GpsColumnConfig.extractJsonValue(carInfo.exts, "c8")
                    if (value.length == 0) {
                        com.bumptech.glide.AppSession.showToast(R.string.no_tyre_data, popup)
                    } else {
                        val token: TypeToken<*> = TyreListTypeToken()
                        val parsed: Any = JsonUtils.gson.fromJson(
                            value as String,
                            token.getType()
                        )
                        // The parsed list reaches TyreInfoActivity through the shared
                        // DictionaryCache.itemSource, not the intent, so it must be set before
                        // that activity starts. The title extra is the plate or the name,
                        // depending on showPlate.
                        DictionaryCache.itemSource = parsed as List<Nothing>
                        val intent = Intent(popup, TyreInfoActivity::class.java)
                        val title = if (popup.getViewModel().showPlate) carInfo.carPlate else carInfo.carName
                        intent.putExtra("title", title)
                        popup.startActivity(intent)
                    }
                }
            }

            10 -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                // This mode and the default are opposites: this one shows the location frame and
                // hides the list, and the default does the reverse.
                popup.binding.flPopLocation.setVisibility(0)
                val recyclerViewBinding = popup.mRecyclerVB
                recyclerViewBinding.recyclerView.setVisibility(8)
            }

            else -> {
                var debounceNow = PopupActivity.DEBOUNCE_MS
                popup.binding.flPopLocation.setVisibility(8)
                val recyclerViewBinding = popup.mRecyclerVB
                recyclerViewBinding.recyclerView.setVisibility(0)
            }
        }
    }
}
