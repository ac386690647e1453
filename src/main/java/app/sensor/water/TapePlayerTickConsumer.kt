package app.sensor.water

import app.AppContext
import app.rx.Consumer2
import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer

/** Advances the terminal tape player one second per timer tick and ends it at its duration (ResultDispatcher kind 20). */
class TapePlayerTickConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        val player = target as TapeTmnPlayer
        val p = player.currentPosition
        // Same end rule as kind 19, but the pending work is cancelled through
        // cancelPending.
        if (p >= player.duration) {
            player.tmnListener?.onPlayEnd(p)
            player.cancelPending()
        }
        player.videoProgress.progress = player.currentPosition.toInt()
        // Shows the elapsed time against the full duration, as in "elapsed/durationText".
        player.tvTmnTime.text = AppContext.dateTimeUtil()
            .formatMillisHms(player.currentPosition) + "/" + player.durationText
        player.currentPosition += 1000
    }
}
