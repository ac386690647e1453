/*
 * Reacts to cluster marker events on the cars-mode map by opening info windows, moving the camera
 * or selecting a car.
 */
package app.vehicle

import app.map.cluster.ClusterItem
import app.map.cluster.MarkerItem
import app.map.cluster.MarkerListener
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.mode.CarsModeActivity

class ClusterMarkerListener(
    val activity: CarsModeActivity
) : MarkerListener {

    override fun onMarkerUpdate(marker: Marker, cluster: ClusterItem) {
        // The location marker shows its window only while isFirstLoad is false; once another
        // marker sets that flag, the location marker also takes the selection branch.
        if (marker.equals(activity.locationMarker) && !activity.isFirstLoad) {
            marker.showInfoWindow()
        } else {
            activity.isFollowing = true
            activity.isFirstLoad = true
            activity.binding.tvHint.setVisibility(8)
            activity.carsViewModel.selectCar(cluster.carId)
        }
    }

    override fun onMarkerBind(marker: Marker, markerItem: MarkerItem) {
        val zoom = activity.map2.cameraPosition.zoom
        val items = markerItem.items
        // Below zoom 17 the camera is fitted to every item in the cluster with 200 padding; at 17
        // or above, the list window opens only for two or more items.
        if (zoom < 17.0f) {
            val builder = LatLngBounds.Builder()
            items.forEach {
                builder.include((it as ClusterItem).latLng)
            }
            val bounds = builder.build()
            MapUtil.zoomToBounds(activity.map2, bounds, 200)
        } else if (items.size > 1) {
            marker.showInfoWindow()
        }
    }
}
