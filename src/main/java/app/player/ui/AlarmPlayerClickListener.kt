/*
 * Handles AlarmPlayer buttons. Action 0 toggles voiceOn, mirrors it in the voice switch's selected
 * state and mutes GSYVideoManager while voice is off. Any other action calls
 * AlarmPlayer.cycleScale.
 */
package app.player.ui

import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.qc31.gd_gps.ui.videos.players.AlarmPlayer

class AlarmPlayerClickListener(
    private val player: AlarmPlayer,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                player.voiceOn = !player.voiceOn
                val newState = player.voiceOn
                player.ivSwitchVoice.isSelected = newState
                GSYVideoManager.instance().setNeedMute(!player.voiceOn)
            }
            else -> AlarmPlayer.cycleScale(player)
        }
    }
}
