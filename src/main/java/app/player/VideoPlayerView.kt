package app.player

/**
 * A player view driven through ManagedVideoPlayer: its sound switch and its pass flag.
 */
interface VideoPlayerView {
    fun setVoiceEnabled(enabled: Boolean)

    fun setPassFlag(flag: Boolean) {
        setPlayerBackground(flag)
    }

    fun setPlayerBackground(passed: Boolean) {
    }
}
