package app.playback

/** Playback commands offered by a recording player's state menu. */
enum class PlaybackAction {
    PAUSE,
    FAST,
    BACK,
    FRAME
}
