package app.historyline.map

import app.binding4.StatsPanelBinding
import com.qc31.amap.ui.historyline.RunLineRunFragment
import com.qc31.gd_gps.R

/**
 * Shows on the UI thread whether a track is playing: the play icon turns to pause while it plays.
 * Kind 0 serves TrackPlaybackFragment, kind 1 RunLineRunFragment.
 */
class PlayStateRunnable(private val playing: Boolean, private val fragment: Any, private val kind: Int) : Runnable {

    override fun run() {
        val binding: StatsPanelBinding = when (kind) {
            0 -> (fragment as TrackPlaybackFragment).binding
            else -> (fragment as RunLineRunFragment).binding
        }
        binding.playIcon.setImageResource(if (playing) R.mipmap.ic_line_pause else R.mipmap.ic_track_play)
    }
}
