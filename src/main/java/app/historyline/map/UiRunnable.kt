package app.historyline.map

import app.binding4.StatsPanelBinding
import com.qc31.amap.ui.historyline.RunLineRunFragment
import com.qc31.gd_gps.R

/**
 * Ends a playback on the UI thread: the seek bar reaches its end and the icon offers play again.
 * Kind 9 serves TrackPlaybackFragment, kind 10 RunLineRunFragment.
 */
class UiRunnable(private val fragment: Any, private val kind: Int) : Runnable {

    override fun run() {
        val binding: StatsPanelBinding = when (kind) {
            9 -> (fragment as TrackPlaybackFragment).binding
            else -> (fragment as RunLineRunFragment).binding
        }
        binding.seekBar.progress = binding.seekBar.max
        binding.playIcon.setImageResource(R.mipmap.ic_track_play)
    }
}
