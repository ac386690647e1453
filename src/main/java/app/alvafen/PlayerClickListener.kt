package app.alvafen

import android.view.View
import app.player.ManagedVideoPlayer
import com.qc31.gd_gps.ui.videos.players.OnePlayer

/**
 * Clicks on a group video player's controls: 1 cycles the picture scale, any other value turns
 * the sound on or off for this player's stream.
 */
class PlayerClickListener(private val player: OnePlayer, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            1 -> OnePlayer.cycleScale(player)
            else -> {
                player.voiceOn = !player.voiceOn
                player.ivSwitchVoice.isSelected = player.voiceOn
                ManagedVideoPlayer.utils.getOrCreatePlayer(player.getKey()).setNeedMute(!player.voiceOn)
            }
        }
    }
}
