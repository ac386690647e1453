/*
 * Handles the result of a setting save, reporting it on CarConfigSaver.loadingState and, if asked,
 * as a toast.
 */
package app.util2

import app.listener2.AppContextHolder
import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean

/**
 * Kind 0 handles a success and any other kind an error. showToast gates only the AppSession.showToast call, while
 * loadingState is always emitted.
 */
class ToastResultConsumer(private val showToast: Boolean, private val kind: Int) : Consumer2<Any?> {
    override fun accept(param: Any?) {
        when (kind) {
            0 -> {
                val resp = param as HBaseBean
                CarConfigSaver.loadingState.onNext(true)
                if (showToast) {
                    val ctx = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                    com.bumptech.glide.AppSession.showToast(ctx, resp.result.toString())
                }
            }
            else -> {
                val err = param as Throwable
                CarConfigSaver.loadingState.onNext(false)
                val errMsg = err.message
                // On error the context is read even when showToast is false, so a missing
                // appContext throws either way; on success it is read only when a toast is shown.
                val ctx = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                val netError = ctx.getString(R.string.str_net_error)
                // A message equal to the str_net_error text shows no toast; a null message shows
                // an empty one.
                if (errMsg != netError && showToast) {
                    val ctx2 = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                    com.bumptech.glide.AppSession.showToast(ctx2, err.message ?: "")
                }
            }
        }
    }
}
