/*
 * Fills the marker info window from one view that is inflated once and cached on the fragment,
 * with its DistanceInfo handler kept in the view's tag. Each call refreshes the distance before
 * returning that same view, whatever the marker.
 */
package app.gps.detail

import com.qc31.gd_gps.R

class CarInfoWindowAdapter(val fragment: MapFragment) : com.amap.api.maps.AMap.InfoWindowAdapter {
    override fun getInfoContents(marker: com.amap.api.maps.model.Marker): android.view.View? {
        var v = fragment.rootView
        val handler: DistanceInfo = if (v == null) {
            v = android.view.View.inflate(fragment.requireContext(), R.layout.marker_info, null)
            fragment.rootView = v
            val h = DistanceInfo(fragment, v!!)
            fragment.rootView!!.tag = h
            h
        } else {
            v.tag as DistanceInfo
        }
        // Registering the handler lets the location observer refresh the distance while the window
        // stays open.
        fragment.infoHandler = handler
        handler.updateDistance()
        return fragment.rootView!!
    }

    /**
     * No custom window frame is built here; only the contents above are supplied.
     */
    override fun getInfoWindow(marker: com.amap.api.maps.model.Marker?): android.view.View? = null
}
