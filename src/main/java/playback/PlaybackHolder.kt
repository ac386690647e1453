package playback

import android.content.Context
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager

/**
 * The one video manager shared by the playback players (video at a stop, platform and terminal
 * recordings): one recording plays at a time.
 */
class PlaybackHolder private constructor() : GSYVideoBaseManager() {

    init {
        init()
    }

    fun attachContext(context: Context) = initContext(context)

    /** Sound on or off for whatever this manager plays. */
    fun applyVoice(enabled: Boolean) = setNeedMute(!enabled)

    fun setMute(mute: Boolean) = setNeedMute(mute)

    companion object {
        @JvmStatic
        val instance: PlaybackHolder by lazy { PlaybackHolder() }

        @JvmStatic
        fun instance(): PlaybackHolder = instance
    }
}
