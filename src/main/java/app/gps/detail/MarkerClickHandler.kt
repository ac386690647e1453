/*
 * Handles marker taps on the map. Tapping the start marker clears the other markers, sets the
 * owner's locate flags, shows the info panel and moves the camera there. Tapping the car marker
 * toggles its info window. Every tap returns true, marking it as handled.
 */
package app.gps.detail

import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.qc31.amap.maplib.MapUtil
import com.qc31.gd_gps.R

internal class MarkerClickHandler(
    private val owner: MapFragment,
    private val map: AMap,
) : AMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker == owner.startMarker) {
            // Clear every marker on screen except the start marker
            val aMap = owner.map
            // The marker list is read from owner.map, while the camera move below uses the map
            // given to the constructor.
            if (aMap != null && aMap.mapScreenMarkers != null) {
                for (mapScreenMarker in aMap.mapScreenMarkers) {
                    if (mapScreenMarker != owner.startMarker) {
                        mapScreenMarker.remove()
                    }
                }
            }
            owner.firstLocate = true
            owner.canUpdate = true
            (owner.mTrafficVB.secondaryView as TextView).setText(R.string.state_detail)
            // The value 0 is View.VISIBLE.
            owner.infoBinding.panel.setVisibility(0)
            val position = marker.position
            MapUtil.moveCameraWithOffset(this.map, position)
        } else if (marker == owner.carMarker) {
            // Until startLatLng is set, tapping the car marker only ever hides its window.
            if (owner.startLatLng == null) {
                marker.hideInfoWindow()
            } else if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow()
            } else {
                marker.showInfoWindow()
            }
        }
        return true
    }
}
