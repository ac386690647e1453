package app.addcar

import app.rx.Consumer2
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.ui.main.report.alarm.AlarmStatisActivity

// A failed alarm statistics request: the progress stops and the error's message is shown; kind 24
// of this package's merged result consumer hands on here.
class AlarmStatisErrorConsumer(private val activity: AlarmStatisActivity) : Consumer2<Any?> {
    override fun accept(item: Any?) {
        with(activity) {
            showProgress(false)
            // A throwable without a message passes an empty string.
            AppSession.showToast(this, (item as Throwable).message ?: "")
        }
    }
}
