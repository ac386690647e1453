package app.dispatch

import app.rx.Consumer2
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoActivity

/**
 * Failed alarm query of the speeding details (CallbackDispatcher kind 22): ends the progress and
 * shows the error text.
 */
class VelroTecErrorConsumer(val activity: VelroTecInfoActivity) : Consumer2<Any?> {

    override fun accept(it: Any?) {
        activity.showProgress(false)
        com.bumptech.glide.c_2.x(activity, (it as Throwable).message ?: "")
    }
}
