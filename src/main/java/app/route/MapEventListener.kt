package app.route

import com.amap.api.maps.model.LatLng

/** What a playing RouteAnimator reports to its page; called on the playback worker thread. */
interface MapEventListener {

    /** The marker starts the segment from point index [progress]; [mapCenter] is the segment's end. */
    fun onCameraUpdate(progress: Int, newPoint: LatLng, mapCenter: LatLng)

    /** The marker has moved one step, to [latLng]. */
    fun onPointAdded(latLng: LatLng)

    /** Playback started (true) or stopped (false). */
    fun onSeekingChanged(value: Boolean)

    /** The marker reached the last point. */
    fun onPlaybackFinished()
}
