/*
 * Links the playback seek bar to the route animator and to the drawn track in a
 * TrackPlaybackFragment. Touching the bar sets seeking and switches the animator to SEEKBAR. While
 * seeking and playing, each progress change seeks the animator, shows that location and redraws
 * the polyline from a prefix of pathPoints. Releasing the bar clears seeking and does the same
 * work once for the final position, without checking isPlaying. Progress is used as an index into
 * both locations and pathPoints, so both lists must cover the seek bar's range.
 */
package app.historyline.map

import android.widget.SeekBar
import com.qc31.amap.maplib.MapUtil
import app.route.PlaybackState

class ProgressSeekListener2(
    val fragment: TrackPlaybackFragment
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress set from code, for example by ActionRunnable during playback, also arrives
        // here. It is ignored unless a drag is in progress, so playback updates are not fed back
        // into the animator.
        if (!fragment.seeking || !fragment.isPlaying) return

        seekBar?.let { seekPoit ->
            fragment.playbackController?.seekTo(progress)
            fragment.showLocation(fragment.locations!!.get(progress))
            val polylineInstance = fragment.polyline
            val currentPoints = fragment.pathPoints
            if (polylineInstance == null) {
                // subList(0, progress) leaves out the point at progress. For example, progress 3
                // draws points 0 to 2, and progress 0 draws an empty line.
                fragment.polylineOptions.setPoints(currentPoints.subList(0, progress))
                fragment.polyline = fragment.map?.addPolyline(fragment.polylineOptions)
                MapUtil.moveCameraAdjusted(fragment.map!!, currentPoints[progress])
            } else {
                // The old points are cleared before the new prefix is set, so seeking backwards
                // shortens the line.
                fragment.polylineOptions.points.clear()
                MapUtil.moveCameraAdjusted(fragment.map!!, currentPoints[progress])
                fragment.polylineOptions.setPoints(currentPoints.subList(0, progress))
                fragment.polyline?.let { polyline -> polyline.setOptions(fragment.polylineOptions) }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        fragment.seeking = true
        fragment.playbackController?.let { animator ->
            animator.state = PlaybackState.SEEKBAR
            // Passes false to the listener; MapCallback turns this into a PlayStateRunnable on the
            // UI thread.
            animator.listener?.onSeekingChanged(false)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // seeking is cleared first, so the guard in onProgressChanged stops acting on any later
        // bar changes.
        fragment.seeking = false
        seekBar?.let { seekPoit ->
            fragment.playbackController?.seekTo(seekPoit.progress)
            fragment.showLocation(fragment.locations!!.get(seekPoit.progress))
            val polylineInstance = fragment.polyline
            val currentPoints = fragment.pathPoints
            if (polylineInstance == null) {
                fragment.polylineOptions.setPoints(currentPoints.subList(0, seekPoit.progress))
                fragment.polyline = fragment.map?.addPolyline(fragment.polylineOptions)
                MapUtil.moveCameraAdjusted(fragment.map!!, currentPoints[seekPoit.progress])
            } else {
                fragment.polylineOptions.points.clear()
                MapUtil.moveCameraAdjusted(fragment.map!!, currentPoints[seekPoit.progress])
                fragment.polylineOptions.setPoints(currentPoints.subList(0, seekPoit.progress))
                fragment.polyline?.let { polyline -> polyline.setOptions(fragment.polylineOptions) }
            }
        }
    }
}
