package app.dispatch2

import app.locale.Logger
import app.rx.ScopedObservable
import app.util2.AppUtils
import app.vehicle.OnlyLocationResultConsumer
import com.qc31.amap.ui.mode.OnlyLocationActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Asks the server for the user's arrears notice and hands it to the location-only home, which
 * shows it in its notice dialog (ActionRunnable kind 13). A failure is only logged.
 */
class ArrearsNoticeTask(val activity: OnlyLocationActivity) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val notice = AppUtils.repository().queryCount() as Observable<Any>
        // The subscription is tied to the activity's scope, so results stop arriving once that
        // scope ends.
        ScopedObservable(notice, AppUtils.scopeOf(activity.scopeProvider).scope, 5).subscribe(
            OnlyLocationResultConsumer(activity, 0),
            Consumer<Throwable> { Logger.log("arrears notice failed: ${it.message}") }
        )
    }
}
