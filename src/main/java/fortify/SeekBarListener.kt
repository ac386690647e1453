/*
 * Handles seek bar events for five different screens, chosen by mode, with target cast to that
 * screen's type. Modes 0, 1 and 4 only update a value and a label as the thumb moves. Modes 2 and
 * 3 are players: they stop their timer when a drag starts, update the shown time while dragging,
 * and seek only when the drag ends.
 */
package fortify

import android.widget.SeekBar
import app.alarm2.ControllerFragment
import app.realvideo.RealPlayFragment
import app.util2.DateTimeUtil
import com.qc31.amap.fortify.FortifyActivity
import com.qc31.gd_gps.ui.videos.players.StopPlayer
import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer

class SeekBarListener(
    val target: Any,
    val mode: Int
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                val activity = target as FortifyActivity
                // Progress 0 maps to a radius of 10, so progress 90 gives 100. The label shows
                // the value with the current unit text.
                activity.radius = progress + 10
                activity.binding.fortifyRadius.text = "${activity.radius} ${activity.unitRice}"
            }
            1 -> {
                val fragment = target as RealPlayFragment
                // The bar's own progress is used, falling back to 0 when bar is null. binding must
                // be non-null here, or the assertion throws.
                fragment.playViewModel.progress = bar?.progress ?: 0
                fragment.binding!!.tvProgress.text = fragment.playViewModel.progress.toString()
            }
            2 -> {
                val player = target as StopPlayer
                // Before the player has played, moving the bar changes neither the stored position
                // nor the label.
                if (StopPlayer.hasPlayed(player)) {
                    player.seekPosition = progress.toLong()
                    // Progress is treated as milliseconds and shown as hours, minutes and seconds.
                    player.tvTmnStart.text = DateTimeUtil.instance.formatMillisHms(player.seekPosition)
                }
            }
            3 -> {
                val player = target as TapeTmnPlayer
                if (TapeTmnPlayer.hasStarted(player)) {
                    player.currentPosition = progress.toLong()
                    // The label shows the current position against the total duration text.
                    player.tvTmnTime.text = DateTimeUtil.instance.formatMillisHms(player.currentPosition) + "/" + player.durationText
                }
            }
            else -> {
                val fragment = target as ControllerFragment
                fragment.getViewModel().progress = bar?.progress ?: 0
                fragment.binding!!.tvProgress.text = fragment.getViewModel().progress.toString()
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        when (mode) {
            // Starting a drag stops the player's pending timer or work, so the position is driven
            // only by the drag until release.
            2 -> (target as StopPlayer).disposeTimer()
            3 -> (target as TapeTmnPlayer).cancelPending()
        }
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        when (mode) {
            // The seek is sent once per drag, with the last stored position. It is skipped when no
            // listener is set.
            2 -> (target as StopPlayer).tmnListener?.seekTo((target as StopPlayer).seekPosition)
            3 -> (target as TapeTmnPlayer).tmnListener?.seekTo((target as TapeTmnPlayer).currentPosition)
        }
    }
}
