/*
 * Handles StopPlayer buttons by action code. Code 0 toggles voiceEnabled, shows it on the voice
 * switch and passes it to PlaybackHolder. Code 1 calls cycleShowType. Any other code logs the
 * playing state and reports a talk press to tmnListener, if one is set.
 */
package app.player.ui

import android.view.View
import playback.PlaybackHolder
import app.locale.Logger
import com.qc31.gd_gps.ui.videos.players.StopPlayer

class StopPlayerClickListener(
    private val player: StopPlayer,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                player.voiceEnabled = !player.voiceEnabled
                val enabled = player.voiceEnabled
                player.ivSwitchVoice.isSelected = enabled
                PlaybackHolder.instance().applyVoice(player.voiceEnabled)
            }
            1 -> player.cycleShowType()
            else -> {
                Logger.logPlayingState(player.isInPlayingState())
                player.tmnListener?.onTalkPress(player.isInPlayingState())
            }
        }
    }
}
