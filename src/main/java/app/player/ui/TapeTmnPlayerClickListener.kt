/*
 * Routes TapeTmnPlayer clicks by action code. Code 0 toggles voice, 1 switches scale, 2 and 3 open
 * the two popups, and 4 calls onPtzClick. Any other code logs the playing state and sends a talk
 * press; tmnListener calls are skipped when it is null.
 */
package app.player.ui

import android.view.View
import playback.PlaybackHolder
import app.locale.Logger
import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer

class TapeTmnPlayerClickListener(
    private val player: TapeTmnPlayer,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The flag here means voice off, so the switch is selected while muted.
                player.mIsVoiceOff = !player.mIsVoiceOff
                player.ivSwitchVoice.isSelected = player.mIsVoiceOff
                // Negated so that applyVoice receives true when voice is on, as the other
                // listeners pass voiceEnabled.
                PlaybackHolder.instance().applyVoice(!player.mIsVoiceOff)
            }
            1 -> TapeTmnPlayer.switchScale(player)
            2 -> TapeTmnPlayer.showMultiplePopup(player)
            3 -> TapeTmnPlayer.showStatePopup(player)
            4 -> player.tmnListener?.onPtzClick()
            else -> {
                Logger.logPlayingState(player.isInPlayingState())
                player.tmnListener?.onTalkPress(player.isInPlayingState())
            }
        }
    }
}
