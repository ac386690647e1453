/*
 * Reacts to route playback events for the run fragment, posting UI work to the activity through
 * runOnUiThread and drawing the followed path on the map.
 */
package app.historyline.map

import android.graphics.Color
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.historyline.RunLineRunFragment
import app.route.MapEventListener

class RunLineListener(private val fragment: RunLineRunFragment) : MapEventListener {
    override fun onCameraUpdate(
        index: Int,
        previous: LatLng,
        current: LatLng
    ) {
        fragment.requireActivity().runOnUiThread(ActionRunnable(fragment,index,1))

        val map = fragment.map
        // The camera pans only when the new point leaves the visible region, so the view does not
        // jump on every step.
        if (map != null && !map.projection.visibleRegion.latLngBounds.contains(current)) {
            map.animateCamera(CameraUpdateFactory.newLatLng(current))
        }
    }

    override fun onPointAdded(point: LatLng) {
        // Drawing happens only while autoFollow is off. The first point creates the highlight
        // line, colors it and centers the camera, and later points are appended with the options
        // reassigned.
        if (!fragment.autoFollow) {
            if (fragment.highlightLine == null) {
                val options = fragment.getPolylineOptions()
                val points = arrayOf(point)
                options.setPoints(points.asList())
                fragment.highlightLine = fragment.map?.addPolyline(fragment.getPolylineOptions())
                // Color.parseColor throws IllegalArgumentException if getLineColor returns an
                // unparseable string.
                fragment.highlightLine?.color = Color.parseColor(fragment.getLineColor())
                MapUtil.moveCameraAdjusted(fragment.map!!, point)
            } else {
                val options = fragment.getPolylineOptions()
                options.add(point)
                fragment.highlightLine?.options = options
            }
        }
    }

    override fun onSeekingChanged(tracking: Boolean) {
        fragment.requireActivity().runOnUiThread(PlayStateRunnable(tracking,fragment,1))
    }

    override fun onPlaybackFinished() {
        fragment.isPlaying = true
        fragment.autoFollow = true
        fragment.requireActivity().runOnUiThread(UiRunnable(fragment,10))
    }
}
