package app.dispatch

import app.realvideo.TalkManager

/**
 * Closes the talk session when the talk dialog is cancelled (ComponentFactory kind 22); it acts
 * rather than builds and returns Unit.
 */
class TalkCloseAction : () -> Unit {
    override fun invoke() {
        TalkManager.sendClose()
    }
}
