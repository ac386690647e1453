/*
 * Handles TapePlatPlayer buttons. Action 0 toggles voiceEnabled, shows it as the voice switch's
 * selected state and applies it through PlaybackHolder. Any other action calls cycleShowType.
 */
package app.player.ui

import android.view.View
import playback.PlaybackHolder
import com.qc31.gd_gps.ui.videos.players.TapePlatPlayer

class TapePlatPlayerClickListener(
    private val player: TapePlatPlayer,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                player.voiceEnabled = !player.voiceEnabled
                player.ivSwitchVoice.isSelected = player.voiceEnabled
                PlaybackHolder.instance().applyVoice(player.voiceEnabled)
            }
            else -> player.cycleShowType()
        }
    }
}
