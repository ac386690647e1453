/*
 * Hides the car marker's info window on any map tap, if the marker exists and its window is open.
 */
package app.gps.detail

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng

internal class MapClickHandler(
    private val owner: MapFragment,
) : AMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng) {
        if (owner.carMarker != null && owner.carMarker!!.isInfoWindowShown()) {
            owner.carMarker!!.hideInfoWindow()
        }
    }
}
