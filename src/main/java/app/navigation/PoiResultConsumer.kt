package app.navigation

import app.functions.ValueConsumer
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.qc31.amap.maplib.navigation.NavigationPoiActivity
import com.qc31.baselibrary.entity.ToastEntity

class PoiResultConsumer(val activity: NavigationPoiActivity, val variant: Int) :
    ValueConsumer {
    override fun accept(param: Any) {
        // Variant 0 receives the POI list; every other variant receives a toast.
        when (variant) {
            0 -> {
                val res = param as MutableList<PoiItem>
                val radiusOption = activity.radiusOption
                // Markers from the previous overlay are taken off the map before it is dropped, so
                // they do not stay visible next to the new results.
                if (radiusOption != null) {
                    radiusOption.items?.clear()
                    for (marker in radiusOption.markers) {
                        marker.remove()
                    }

                    radiusOption.markers.clear()
                    activity.radiusOption = null
                }

                // The list is filled before the overlay is built, and both use the same res.
                activity.mAdapter.setList(res)
                val newRadiusOpt = PoiOverlay(activity.getMap2(), res)
                activity.radiusOption = newRadiusOpt
                val aMap = newRadiusOpt.map
                var index = 0

                for (poi in res) {
                    val pt: LatLonPoint = poi.latLonPoint
                    val marker = aMap.addMarker(
                        MarkerOptions().position(
                            LatLng(
                                pt.latitude,
                                pt.longitude
                            )
                        ).icon(BitmapDescriptorFactory.fromResource(newRadiusOpt.icons[index]))
                    )
                    // Each marker carries its PoiItem, so it can be read back from the marker.
                    marker.setObject(poi)
                    newRadiusOpt.markers.add(marker)
                    index++
                }

                // On an empty result no bounds are built and the camera stays where it was.
                if (res.size > 0) {
                    val builder = LatLngBounds.builder()

                    for (poi in res) {
                        builder.include(
                            LatLng(
                                poi.latLonPoint.latitude,
                                poi.latLonPoint.longitude
                            )
                        )
                    }

                    // Fits every result in view, with 300 pixels of padding around the bounds.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 300))
                }
            }

            else -> {
                activity.showToast(param as ToastEntity)
            }
        }
    }
}
