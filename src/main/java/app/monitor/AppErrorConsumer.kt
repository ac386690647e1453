/*
 * Handles errors from an RxJava chain, with kind choosing the action. Kind 1 ignores its value: it
 * passes the API delay observable as both sources to combineSources and subscribes. Its results go
 * to HBaseConsumer.INSTANCE_ZERO and its errors come back to a kind 0 instance. Every other kind
 * treats the value as a Throwable. If its message equals the localized unknown-error string, it
 * shows that string as a toast and disposes the app's timer subscription.
 */
package app.monitor

import com.qc31.amap.AmapApp
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.functions.Consumer
import app.api.ApiConfig
import app.listener2.AppContextHolder
import app.rx.AliasUtil
import app.util3.combineSources

class AppErrorConsumer(
    private val app: AmapApp,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for a non-Throwable value, so only kind 1 may
                // receive other values.
                val error = value as Throwable
                val message = error.message
                // The message is compared against a localized string, which needs a Context, so
                // this throws if the holder has not been set before the first error.
                val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                if (message == context.getString(R.string.error_unknown)) {
                    com.bumptech.glide.AppSession.showToast(app, R.string.error_unknown)
                    // The safe call makes this a no-op when no timer subscription is held.
                    app.timerSubscription?.let { AliasUtil.dispose(it) }
                }
            }

            1 -> {
                val observable = ApiConfig.instance.api.delay()
                // Errors here go to kind 0, so an unknown error from this request also shows the
                // toast and stops the timer.
                combineSources(observable, observable).subscribe(HBaseConsumer.INSTANCE_ZERO, AppErrorConsumer(app, 0))
            }
            else -> {
                val error = value as Throwable
                val message = error.message
                val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                if (message == context.getString(R.string.error_unknown)) {
                    com.bumptech.glide.AppSession.showToast(app, R.string.error_unknown)
                    app.timerSubscription?.let { AliasUtil.dispose(it) }
                }
            }
        }

    }
}
