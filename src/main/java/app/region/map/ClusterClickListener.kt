package app.region.map

import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.region.RegionMapActivity
import app.map.cluster.ClusterItem
import app.map.cluster.MarkerItem
import app.map.cluster.MarkerListener

internal class ClusterClickListener(private val activity: RegionMapActivity) : MarkerListener {
    override fun onMarkerBind(marker: Marker, item: MarkerItem) {
        val a = activity
        val points = a.map2.cameraPosition
        val zoom = points.zoom
        val items = item.items
        // Below zoom 17 a tap zooms to fit every item with 200 padding. At 17 or above, only
        // clusters holding more than one item open an info window.
        if (zoom < 17.0f) {
            val builder = LatLngBounds.Builder()
            val it = items.iterator()
            while (it.hasNext()) {
                builder.include((it.next() as ClusterItem).latLng)
            }
            val bounds = builder.build()
            MapUtil.zoomToBounds(a.map2, bounds, 200)
        } else if (items.size > 1) {
            marker.showInfoWindow()
        }
    }

    override fun onMarkerUpdate(marker: Marker, info: ClusterItem) {
        val a = activity
        // The location marker only shows its window while pendingFit is false. Any other marker
        // selects that car.
        if (marker == a.locationMarker && !a.pendingFit) {
            marker.showInfoWindow()
            return
        }
        a.firstLoad = true
        a.pendingFit = true
        // 8 is View.GONE.
        a.getBinding().carNameText.setVisibility(8)
        val vm = a.viewModel
        val userId_ = info.carId
        vm.carId = userId_
        // needsRefresh is set before the detail request is made.
        vm.needsRefresh = true
        vm.loadGpsDetail()
    }
}
