package app.dispatch

import app.rx.Consumer2
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity

/**
 * Ends the login history screen's progress and shows the failure's message; a throwable without
 * a message shows an empty one (CallbackDispatcher kind 5).
 */
class ProgressErrorConsumer(val activity: LoginHistoryActivity) : Consumer2<Any?> {
    override fun accept(it: Any?) {
        activity.run { showProgress(false); com.bumptech.glide.AppSession.showToast(this, (it as Throwable).message ?: "") }
    }
}
