package listeners

import app.playback.PlaybackAction

/**
 * Listener of a playback (recording) player: its start/play button (with whether it is playing),
 * the end of its time line, its state-menu commands, its back button and its speed menu. Only the
 * button press must be handled; the rest do nothing unless overridden.
 */
fun interface PlaybackProgressListener {
    fun onTalkPress(playing: Boolean)

    fun onVideoStartApi() {
        onTalkPress(false)
    }

    fun onPlayEnd(position: Long) {
    }

    fun perform(action: PlaybackAction) {
    }

    fun onExitListener() {
    }

    fun setSpeed(speed: Int) {
    }

    fun onPtzClick() {
    }

    fun seekTo(position: Long) {
    }
}
