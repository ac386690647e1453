/*
 * Runs one of four screen reactions, chosen by the action code given at construction, with the
 * event payload as an untyped argument. Code 0 takes a loaded repair list and either shows the
 * empty state or fills the adapter and plots numbered markers around the view model's location.
 * Code 1 recentres the map on that location, code 2 applies the search text as a filter, and any
 * other code reloads the list. Markers share the activity's cache of numbered icons across loads.
 */
package ui.repairs

import android.view.View
import app.ui.loadsir.EmptyStateCallback
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.qc31.amap.R
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.repairs.MarkerNumView
import com.qc31.amap.ui.repairs.RepairsActivity
import com.qc31.gd_gps.entity.RepairInfo

class RepairsStateCallback(
    private val activity: RepairsActivity,
    private val action : Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?): Unit = when (action) {
        0 -> {  // 数据加载完成
            val datas = data as List<RepairInfo>?
            with(activity) {
                // Clearing first removes the previous load's markers, including when the new list
                // is empty.
                map2.clear()
                if (datas.isNullOrEmpty()) {
                    loadService?.showCallback(EmptyStateCallback::class.java)
                } else {
                    loadService?.showSuccess()
                    // The highlight is reset before the new list is set, so an old position does
                    // not point into new data.
                    adapter.selectedPosition = -1
                    adapter.setList(datas)

                    val builder = LatLngBounds.builder()
                    // location must be set before a load finishes, or the !! here throws.
                    map2.addMarker(
                        MapUtil.markerOptions.position(viewModel.location!!)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_red))
                    )
                    builder.include(viewModel.location!!)
                    for ((index, item) in datas.withIndex()) {
                        if (item.glat == "0.0" || item.glng == "0.0") continue
                        // Numbers follow the list position, so a row skipped for missing
                        // coordinates still uses up its number; the third row is marker 3 even if
                        // the second was skipped.
                        val num = index + 1
                        val latitude = item.glat!!.toDouble()
                        val longitude = item.glng!!.toDouble()
                        val latLng = LatLng(latitude, longitude)
                        builder.include(latLng)
                        // Icons are cached by number, so each numbered view is rendered once and
                        // reused by later loads.
                        var bd: BitmapDescriptor? = cache[num] as BitmapDescriptor?      // 运算符调用get()
                        if (bd == null) {
                            val view = MarkerNumView(this, num)
                            val descriptor = BitmapDescriptorFactory.fromView(view)
                            cache.put(num, descriptor)  // 传递Int
                            bd = descriptor
                        }

                        map2.addMarker(MapUtil.markerOptions.position(latLng).icon(bd))
                    }
                    // The bounds always include the own location, so even with every row skipped
                    // the camera has a point to fit, with 300 px of padding.
                    map2.moveCamera(CameraUpdateFactory
                        .newLatLngBounds(builder.build(), 300))   // 300
                }
            }
        }
        1 -> {  // 按钮点击事件，恢复中心点和缩放级别
            val vi = data as View
            with(activity) {
                viewModel.location?.let {
                    MapUtil.moveCameraToZoom(map2, it)
                }
            }
        }
        2 -> {  // 搜索文本变化事件
            val s = data as String
            with(activity) {
                // Both branches rerun the filter, and only the empty case hides the clear icon and
                // resets the keyword.
                if (s.isEmpty()) {
                    binding.clearIcon.visibility = View.INVISIBLE
                    viewModel.keyword = ""
                    viewModel.filterRepairs()
                } else {
                    binding.clearIcon.visibility = View.VISIBLE
                    viewModel.keyword = s.toString()
                    viewModel.filterRepairs()
                }
            }
        }
        else -> {   // 网络错误，点击重新加载
            val vi = data as View
            with(activity) {
                viewModel.loadRepairs()
            }
        }
    }
}
