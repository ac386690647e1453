package app.alarm.ui

import app.addcar.PassPopupWindow
import app.addcar.PassSelectListener
import app.addcar.VideoPassPopup

/** Builds the pass list window of the video pass popup (LazyProvider type 28). */
class VideoPassWindowProvider(private val target: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        val popup = target as VideoPassPopup
        val ctx = popup.context
        val listener = PassSelectListener(popup, 2)
        return PassPopupWindow(ctx, listener)
    }
}
