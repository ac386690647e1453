package app.route

/** The states a track playback passes through; RouteAnimator moves between them. */
enum class PlaybackState {
    READY, MOVING, PAUSE, RESET, SEEKBAR, FINISH
}
