package app.sensor.water

import app.AppContext
import app.rx.Consumer2
import com.qc31.gd_gps.ui.videos.players.StopPlayer

/** Advances the stop-video player one second per timer tick and ends it at its duration (ResultDispatcher kind 19). */
class StopPlayerTickConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        val player = target as StopPlayer
        // Runs once per tick, and each tick advances by 1000 ms. The end check uses the
        // value before incrementing. With totalDuration 5000, onPlayEnd fires on the sixth
        // tick at 5000, and that tick still updates the UI and increments.
        val p = player.seekPosition
        if (p >= player.totalDuration) {
            player.tmnListener?.onPlayEnd(p)
            player.disposeTimer()
        }
        // seekPosition is read again here, after the end check.
        player.videoProgress.progress = player.seekPosition.toInt()
        player.tvTmnStart.text = AppContext.dateTimeUtil().formatMillisHms(player.seekPosition)
        player.seekPosition += 1000
    }
}
