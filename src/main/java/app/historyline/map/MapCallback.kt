/*
 * Receives route animator events and applies them to a TrackPlaybackFragment, reading and writing
 * its public fields. Seek bar and play-state changes are posted to the UI thread through
 * ActionRunnable and PlayStateRunnable, while camera and polyline work happens inside the callback
 * itself. The polyline is created on the first added point and then grown by pushing the
 * fragment's shared PolylineOptions back into it. When playback finishes, finished and forceFinish
 * are set, and forceFinish then stops further points from being drawn.
 */
package app.historyline.map

import android.graphics.Color
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.qc31.amap.maplib.MapUtil
import app.route.MapEventListener

/** 地图回调。 */
class MapCallback(val fragment: TrackPlaybackFragment) : MapEventListener {

    override fun onCameraUpdate(progress: Int, newPoint: LatLng, mapCenter: LatLng) {
        // Kind 0 moves the seek bar to progress and, if the fragment is playing, shows the
        // location at that index.
        fragment.requireActivity().runOnUiThread(ActionRunnable(fragment, progress, 0))

        fragment.map?.let { aMap ->
            val visibleRegion = aMap.projection.visibleRegion
            val currentMapRange = visibleRegion.latLngBounds
            // The camera recenters only when mapCenter has left the visible bounds, so it does not
            // move on every step.
            val reachBorder = !currentMapRange.contains(mapCenter)
            // 行点到达地图边界而不可见
            if (reachBorder) {
                CameraUpdateFactory.newLatLng(mapCenter).let { update ->
                    aMap.animateCamera(update)
                }
            }
        }
    }

    override fun onPointAdded(latLng: LatLng) {
        // Points that arrive after playback ends are dropped instead of being drawn.
        if (fragment.forceFinish) return

        if (fragment.polyline == null) {
            // The first point starts a fresh point list and replaces any points left in the shared
            // options.
            fragment.polylineOptions.setPoints(mutableListOf(latLng))
            fragment.polyline = fragment.map?.addPolyline(fragment.polylineOptions)?.apply {
                // Apply the configured line color
                val speedColor = Color.parseColor(fragment.getLineColor())
                this.color = speedColor
            }
            MapUtil.moveCameraAdjusted(fragment.map!!, latLng)
        } else {
            // Later points are appended to the shared options, and the whole options object is
            // applied to the existing polyline again.
            fragment.polylineOptions.add(latLng)
            fragment.polyline?.let { polyline ->
                polyline.setOptions(fragment.polylineOptions)
            }
        }
    }

    override fun onSeekingChanged(value: Boolean) {
        fragment.requireActivity().runOnUiThread(PlayStateRunnable(value, fragment, 0))
    }

    override fun onPlaybackFinished() {
        fragment.finished = true
        fragment.forceFinish = true
        // Both flags are set before this UI task is queued, so it already sees playback as ended.
        fragment.requireActivity().runOnUiThread(UiRunnable(fragment, 9))
    }
}
