package app.alarm.ui

import audio.AudioStreamer

/** Closes the talk streamer's upload connection, off the main thread (LazyProvider type 1). */
class CloseConnectionTask(private val target: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        (target as AudioStreamer).closeConnection()
        // The task runs here for its effect, and the returned value is Unit.
        return Unit
    }
}
