/*
 * Sets up a GSY video manager that plays through IjkPlayerManager with a fixed list of player
 * options and starts muted. The companion keeps a map of keyed instances, also exposed as players,
 * and a lazily created VideoPlayerManager shared through its static instance. applyPlayState and
 * applyVideoFlag walk every registered instance and push mute, voice and pass-flag settings to
 * each attached player view, singling out the one under the given key.
 */
package app.player

import app.locale.Logger
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.dalnobex.VideoPlayerManager
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager as VideoPlayerController
import com.shuyu.gsyvideoplayer.model.VideoOptionModel as PlayerOption

class ManagedVideoPlayer  : VideoPlayerController {
    constructor() : super() {
        init()
        var options = java.util.ArrayList<PlayerOption>()
        options.add(PlayerOption(1, "buffer_size", 3096))
        options.add(PlayerOption(4, "infbuf", 1))
        options.add(PlayerOption(1, "analyzemaxduration", 100))
        options.add(PlayerOption(4, "start-on-prepared", 0))
        options.add(PlayerOption(2, "skip_loop_filter", 48))
        options.add(PlayerOption(1, "probesize", 10240))
        options.add(PlayerOption(1, "dns_cache_clear", 1))
        options.add(PlayerOption(1, "flush_packets", 1))
        options.add(PlayerOption(4, "max-buffer-size", 0))
        options.add(PlayerOption(4, "min-frames", 2))
        options.add(PlayerOption(4, "framedrop", 5))
        options.add(PlayerOption(4, "packet-buffering", 0))


        // Replaces the base manager's option list, so the same twelve options apply to every
        // instance.
        this.optionModelList = options
        // Each new instance starts muted until applyPlayState changes it.
        setNeedMute(true)
    }

    override fun getPlayManager(): IPlayerManager {
        // Returns a new IjkPlayerManager on each call rather than caching one.
        return  IjkPlayerManager()
    }
    companion object {
        /**
         * Both apply methods read only this map, so an instance is untouched until it is put here,
         * and an unknown key1 sets every instance to the default value.
         */
        val instances = HashMap<String, ManagedVideoPlayer>()

        /** The same map under the name the player helpers use. */
        val players: HashMap<String, ManagedVideoPlayer> get() = instances

        /** The helper that creates, finds and releases the keyed players. */
        val utils: VideoPlayerManager by lazy { VideoPlayerManager.instance ?: VideoPlayerManager().also { VideoPlayerManager.instance = it } }

        // The instance registered under key1 gets the given state, every other one gets true.
        fun applyPlayState(key1: String, state: Boolean) {
            // An instance whose player is null gets only the manager-level mute; the cast requires
            // any attached player to be a VideoPlayerView.
            for (entry in instances.entries) {
                val key = entry.key
                val value = entry.value

                Logger.log("key======${key1}  ${key}  ${value}  ${state}")

                if (key == key1) {
                    value.setNeedMute(state)
                    var player:StandardGSYVideoPlayer? = value.player
                    if (player != null) {
                        (player as VideoPlayerView).setVoiceEnabled(state)
                    }
                } else {
                    value.setNeedMute(true)
                    var player:StandardGSYVideoPlayer? = value.player
                    if (player != null) {
                        (player as VideoPlayerView).setVoiceEnabled(true)
                    }
                }
            }
        }

        // Only the player registered under key1 gets the given flag, every other one gets false.
        fun applyVideoFlag(key1: String, state: Boolean) {
            for (entry in instances.entries) {
                val key = entry.key
                val value = entry.value


                Logger.log("======key======================${key1}")

                // For example, with keys a and b, key1 a and state true, a's view gets true and
                // b's gets false; a null player is skipped.
                var player:StandardGSYVideoPlayer? = value.player
                if (player != null) {
                    (player as VideoPlayerView).setPassFlag(if (key == key1) state else false)
                }

            }
        }
    }

    /**
     * The view the apply methods drive; it stays null until assigned, and they skip instances
     * where it is null.
     */
    var player:StandardGSYVideoPlayer? = null

}
