/*
 * Keeps route playback and the map in step with the seek bar. Starting a drag pauses playback and
 * sets the manager's state to SEEKBAR. While paused with showTraffic on, each progress change
 * moves to that point, and releasing the bar resumes playback and applies the final position. Both
 * update paths seek the manager, show the location at the progress index, redraw the highlight
 * line through the points before it and move the camera to the current point.
 */
package app.historyline.map

import android.widget.SeekBar
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.historyline.RunLineRunFragment
import app.route.PlaybackState

class ProgressSeekListener(private val fragment: RunLineRunFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fragment.isPaused && fragment.showTraffic && bar != null) {
            fragment.polylineManager?.seekTo(progress)
            // progress must be a valid index into both locationList and pathPoints, or this
            // throws.
            val location = fragment.locationList!![progress]
            fragment.showLocation(location)
            val line = fragment.highlightLine
            val points = fragment.pathPoints
            // The first update creates the highlight line; later ones clear and reset the points
            // and reassign the options.
            if (line == null) {
                val options = fragment.getPolylineOptions()
                // subList excludes progress, so at progress 5 the line covers points 0 to 4 while
                // the camera goes to point 5; at progress 0 the line is empty.
                val list = points.subList(0, progress)
                options.points = list
                fragment.highlightLine = fragment.map?.addPolyline(fragment.getPolylineOptions())
                MapUtil.moveCameraAdjusted(fragment.map!!, points[progress])
            } else {
                val options = fragment.getPolylineOptions()
                options.points.clear()
                MapUtil.moveCameraAdjusted(fragment.map!!, points[progress])
                val options2 = fragment.getPolylineOptions()
                val list = points.subList(0, progress)
                options2.points = list
                fragment.highlightLine?.options = fragment.getPolylineOptions()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        fragment.isPaused = true
        fragment.polylineManager?.let {
            it.state = PlaybackState.SEEKBAR
            it.listener?.onSeekingChanged(false)
        }
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        // Clearing isPaused first stops onProgressChanged from acting on later changes; this final
        // update runs whatever showTraffic is set to.
        fragment.isPaused = false
        if (bar != null) {
            fragment.polylineManager?.seekTo(bar.progress)
            val location = fragment.locationList!![bar.progress]
            fragment.showLocation(location)
            val line = fragment.highlightLine
            val points = fragment.pathPoints
            if (line == null) {
                val options = fragment.getPolylineOptions()
                val list = points.subList(0, bar.progress)
                options.points = list
                fragment.highlightLine = fragment.map?.addPolyline(fragment.getPolylineOptions())
                MapUtil.moveCameraAdjusted(fragment.map!!, points[bar.progress])
            } else {
                val options = fragment.getPolylineOptions()
                options.points.clear()
                MapUtil.moveCameraAdjusted(fragment.map!!, points[bar.progress])
                val options2 = fragment.getPolylineOptions()
                val list = points.subList(0, bar.progress)
                options2.points = list
                fragment.highlightLine?.options = fragment.getPolylineOptions()
            }
        }
    }
}
