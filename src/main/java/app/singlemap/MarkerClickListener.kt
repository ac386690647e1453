/*
 * Reacts to map marker taps on three screens. It chooses the behavior by markerType and casts
 * owner to the matching screen type, so a mismatched pair throws ClassCastException. Type 0 turns
 * on camera following in SingleMapActivity. Other types reveal the panel only when GPS data exists
 * and the size field is exactly 540. Every branch returns true, so the map's default marker
 * handling never runs.
 */
package app.singlemap

import android.view.View
import android.widget.TextView
import app.monitor.CarMapFragment
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.PopupActivity
import com.qc31.amap.ui.singlemap.SingleMapActivity
import com.qc31.gd_gps.R

/**
 * 地图Marker点击监听器。根据 [markerType] 区分不同界面的点击行为。
 *
 * - 0 SingleMapActivity 车辆标记：启动跟随 + 展开信息面板
 * - 1 CarMapFragment 车辆标记：移动镜头 + 展开信息面板
 * - 其他 PopupActivity 车辆标记：移动镜头 + 展开信息面板
 *
 * 所有分支均返回 `true`，表示事件已被消费。
 */
class MarkerClickListener(
    private val owner: Any,
    private val markerType: Int,
) : AMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        when (markerType) {
            0 -> {
                // 对象为"marker"的标记不处理
                if (marker.getObject() != "marker") {
                    val activity = owner as SingleMapActivity
                    // 启动地图中心跟随选中的车
                    activity.isCameraFollowing = true
                    (activity.mMapStateVB.secondaryView as TextView).setText(R.string.state_detail)
                    // 展开车辆信息面板
                    activity.mInfoVB.panel.visibility = View.VISIBLE
                }
                return true
            }

            1 -> {
                val car2 = owner as CarMapFragment
                // 有 GPS 数据且高度为 540 时展开信息面板
                if (car2.carViewModel.gpsDetail != null && car2.panelHeight == 540) {
                    // map and lastLatLng must be non-null once these conditions hold, or the !!
                    // operator throws.
                    MapUtil.moveCameraWithOffset(car2.map!!, car2.lastLatLng!!)
                    car2.mInfoVB.panel.visibility = View.VISIBLE
                    car2.bindGpsDetail()
                }
                return true
            }

            else -> {
                val popup = owner as PopupActivity
                // 有车辆数据且高度为 540 时展开信息面板
                if (popup.viewModel.gpsDetail != null && popup.videoHeightDp == 540) {
                    MapUtil.moveCameraWithOffset(popup.map2, popup.centerLatLng!!)
                    popup.mInfoVB.panel.visibility = View.VISIBLE
                    popup.updateGpsInfo()
                }
                return true
            }
        }
    }
}
