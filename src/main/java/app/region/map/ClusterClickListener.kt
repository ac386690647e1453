/*
 * Handles clicks on clustered car markers and on single markers of the region map. A cluster click
 * below zoom 17 moves the camera so that all of the cluster's points fit. At zoom 17 or above it
 * opens the info window instead, but only if the cluster holds more than one car. A single-marker
 * click either shows the location marker's window or selects the clicked car and asks the view
 * model for its GPS detail.
 */
package app.region.map

import android.view.View
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.region.RegionMapActivity
import app.map.cluster.ClusterItem
import app.map.cluster.MarkerItem
import app.map.cluster.MarkerListener

internal class ClusterClickListener(private val activity: RegionMapActivity) : MarkerListener {
    override fun onMarkerBind(marker: Marker, item: MarkerItem) {
        val points = activity.map2.cameraPosition
        val zoom = points.zoom
        val items = item.items
        // At zoom 17 or above a cluster of one car does nothing.
        if (zoom < 17.0f) {
            val builder = LatLngBounds.Builder()
            val it = items.iterator()
            while (it.hasNext()) {
                builder.include((it.next() as ClusterItem).latLng)
            }
            val bounds = builder.build()
            MapUtil.zoomToBounds(activity.map2, bounds, 200)
        } else if (items.size > 1) {
            marker.showInfoWindow()
        }
    }

    override fun onMarkerUpdate(marker: Marker, info: ClusterItem) {
        // The location marker only shows its window while pendingFit is false. Any other marker
        // selects that car.
        if (marker == activity.locationMarker && !activity.pendingFit) {
            marker.showInfoWindow()
            return
        }
        // Selecting a car re-arms the activity's load flags and hides the car name before the
        // detail request starts.
        activity.firstLoad = true
        activity.pendingFit = true
        activity.getBinding().carNameText.setVisibility(View.GONE)
        val vm = activity.viewModel
        vm.carId = info.carId
        vm.needsRefresh = true
        vm.loadGpsDetail()
    }
}
