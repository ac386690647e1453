/*
 * Once the map has loaded, adds the center marker and places it on the screen pixel of the camera
 * target. The marker is stored on the activity, where CameraChangeListener animates it after each
 * camera move.
 */
package app.dispatch

import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.gd_gps.R

class MapLoadedListener(private val activity: AroundCarsActivity) : AMap.OnMapLoadedListener {
    override fun onMapLoaded() {
        val target = activity.map2.cameraPosition.target
        val screenPoint = activity.map2.projection.toScreenLocation(target)
        val icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_center_marker)
        // The 0.5, 0.9 anchor puts a point near the icon's bottom center on the position, and
        // zIndex 6 draws it above markers with a lower z.
        activity.marker = activity.map2.addMarker(MarkerOptions().anchor(0.5f, 0.9f).zIndex(6f).icon(icon))
        // The position is set by screen pixels rather than by map coordinate.
        activity.marker?.setPositionByPixels(screenPoint.x, screenPoint.y)
    }
}
