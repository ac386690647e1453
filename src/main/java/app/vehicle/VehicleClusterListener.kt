/*
 * Reacts to marker events for the vehicle clusters on the multi-vehicle fragment's map. A bind
 * either fits the camera to every car in the cluster or opens the marker's info window. An update
 * either shows the location marker's window or selects the cluster's car and turns on following.
 */
package app.vehicle

import android.view.View
import app.map.cluster.ClusterItem
import app.map.cluster.MarkerItem
import app.map.cluster.MarkerListener
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.mode.MultiVehicleFragment

class VehicleClusterListener(private val fragment: MultiVehicleFragment) :
    MarkerListener {

    override fun onMarkerBind(marker: Marker, item: MarkerItem) {
        val aMap = fragment.mAMap
        val zoom = aMap.cameraPosition.zoom
        val list = item.items
        // Example: at zoom 12 the camera fits all of the cluster's cars with 200 of padding. At
        // zoom 16 or above, only a cluster of two or more cars opens its info window, and a single
        // car gets no reaction.
        if (zoom < 16) {
            // 缩放级别较小时，把地图移到能显示全部车辆的范围
            val builder = LatLngBounds.Builder()
            for (carItem in list) {
                // Each item must be a ClusterItem, or the cast throws ClassCastException.
                builder.include((carItem as ClusterItem).latLng)
            }
            MapUtil.zoomToBounds(fragment.mAMap, builder.build(), 200)
        } else if (list.size > 1) marker.showInfoWindow()
    }

    override fun onMarkerUpdate(marker: Marker, cluster: ClusterItem) {
        // Until a car is picked (mAutoRefresh), the location marker only shows its window. Every other
        // case selects the cluster's car and turns on following and auto-refresh.
        if (marker == fragment.mLocationMarker && !fragment.mAutoRefresh) {
            marker.showInfoWindow()
        } else {
            fragment.isFollowingLocation = true
            fragment.mAutoRefresh = true
            // The info layout is hidden once a car is selected and followed.
            fragment.binding.infoLayout.visibility = View.GONE
            fragment.viewModel.selectCar(cluster.carId)
        }
    }
}
