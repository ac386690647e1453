/*
 * Handles clicks on the map location screen, with kind choosing the action and all state held on
 * the CarMapFragment. Kinds 0 and 1 zoom the camera. Kind 2 switches the panel between 220 and 540
 * dp, flips isLoading and the car info block, then moves the camera. Other kinds toggle the car
 * list, open settings, hide the info, reload the current car, show the driver popup, or open the
 * tyre screen.
 */
package app.monitor

import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.google.gson.reflect.TypeToken
import com.qc31.amap.databinding.MapLocationBinding
import com.qc31.amap.maplib.MapUtil
import app.popup.TyreListTypeToken
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity
import app.callbacks.GpsColumnConfig
import app.config.AppSettings
import app.dialog.DriverListPopup
import app.locale.JsonUtils
import app.util2.AppUtils
import app.util2.DictionaryCache

class InfoPanelClickListener(
    private val receiver: CarMapFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The map must already exist, or the !! throws; the zoom animates over 600 ms.
            0 -> receiver.map!!.animateCamera(CameraUpdateFactory.zoomOut(), 600L, null)
            1 -> receiver.map!!.animateCamera(CameraUpdateFactory.zoomIn(), 600L, null)
            2 -> {
                val lp = (receiver.binding!! as MapLocationBinding).panel.layoutParams
                // From 220 the panel grows to 320 + 220 = 540, and isLoading is set so later GPS
                // updates keep rebinding the info. From any other height it returns to 220 and
                // clears isLoading.
                receiver.panelHeight = if (receiver.panelHeight == 220) {
                    receiver.isLoading = true
                    receiver.mInfoVB.llCarInfo.visibility = View.VISIBLE
                    320 + 220
                } else {
                    receiver.isLoading = false
                    receiver.mInfoVB.llCarInfo.visibility = View.GONE
                    220
                }
                // The height is held in dp and converted to pixels here; e.g. 540 dp at density
                // 2.0 gives 1080 px. Reassigning layoutParams makes the panel lay out again.
                lp.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, receiver.panelHeight.toFloat(), receiver.requireContext().resources.displayMetrics
                ).toInt()
                (receiver.binding!! as MapLocationBinding).panel.layoutParams = lp

                // With no position yet, the camera is left alone. On the taller panel the info is
                // bound before the camera moves, centred in center mode and offset otherwise.
                receiver.lastLatLng?.let {
                    if (receiver.panelHeight == 220) MapUtil.moveCameraToZoom(receiver.map!!, it) else {
                        receiver.bindGpsDetail()
                        if (AppSettings.isCenterMode) MapUtil.moveCameraAdjusted(receiver.map!!, it)
                        else MapUtil.moveCameraWithOffset(receiver.map!!, it)
                    }
                }
            }
            3 -> {
                // The icon's selected state mirrors the flag, and the list is refreshed each time
                // it opens.
                receiver.isCarListShown = !receiver.isCarListShown
                receiver.mInfoVB.icon6.isSelected = receiver.isCarListShown
                if (receiver.isCarListShown) {
                    receiver.refreshCarInfoList()
                    receiver.mInfoVB.recyclerCarInfo.visibility = View.VISIBLE
                } else receiver.mInfoVB.recyclerCarInfo.visibility = View.GONE
            }
            // Taps the fast-click check rejects are dropped.
            4 -> if (!AppUtils.isFastClick()) {
                val context = receiver.requireContext()
                context.startActivity(Intent(context, InfoSet2Activity::class.java))
            }
            5 -> {
                receiver.isLoading = false
                receiver.mInfoVB.llCarInfo.visibility = View.GONE
            }
            // Taps the fast-click check rejects are dropped.
            6 -> if (!AppUtils.isFastClick()) receiver.carViewModel.loadCurrentCar()
            7 -> {
                // The share helper is initialised with the application context before its install
                // check. The popup shows at the root's top-left corner only when that check
                // passes.
                com.bumptech.glide.AppSession.shareHelper().initApi(receiver.requireContext().applicationContext)
                if (com.bumptech.glide.AppSession.shareHelper().isWeChatInstalled()) {
                    val popup = receiver.chooseDialog.value as DriverListPopup
                    popup.showAtLocation((receiver.binding!! as MapLocationBinding).root, Gravity.NO_GRAVITY, 0, 0)
                }
            }
            else -> receiver.carViewModel.gpsDetail?.let { gps ->
                val json = GpsColumnConfig.extractJsonValue(gps.exts, "c8")
                // An empty c8 value shows a toast. Otherwise the parsed list goes through
                // DictionaryCache.itemSource, not the intent, and the title uses the plate or the
                // name according to showPlate.
                if (json.isEmpty()) receiver.showToast(R.string.no_tyre_data) else {
                    val items = JsonUtils.gson.fromJson<List<*>>(json, TyreListTypeToken().type)
                    DictionaryCache.itemSource = items
                    val context = receiver.requireContext()
                    val intent = Intent(context, TyreInfoActivity::class.java)
                    intent.putExtra("title", if (receiver.carViewModel.showPlate) gps.carPlate else gps.carName)
                    context.startActivity(intent)
                }
            }
        }
    }
}
