/*
 * RxJava consumer for MGTIntentService's push heartbeat, with the role chosen by `kind`. Kind 1
 * handles each tick, a Long, by requesting queryStatus with the push client id and subscribing:
 * results go to PushResultConsumer.ignoreBean and errors to a kind-0 PushServiceConsumer. Kind 0
 * handles heartbeat errors, and kind 2 or any other kind handles errors from stopping the
 * heartbeat. Every error is logged.
 */
package app.push.callback

import app.api.ApiSchedulers
import app.di.ViewUtils
import app.listener2.AppContextHolder
import app.locale.Logger
import app.util3.combineSources
import com.qc31.amap.ui.push.MGTIntentService

import com.qc31.gd_gps.R
import io.reactivex.rxjava3.functions.Consumer
class PushServiceConsumer(
    private val service: MGTIntentService,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(item: Any) {
        when (kind) {
            0 -> {
                val e = item as Throwable
                val msg = e.message
                // Check specific error string resource
                val appContext = AppContextHolder.context ?: throw Exception("appContext  not initialized")
                val expectedMsg = appContext.getString(R.string.error_unknown)
                // Only an error whose message equals that string resource reaches AppSession.showToast and
                // resubscribe(). Every other error is only logged.
                if (msg == expectedMsg) {
                    com.bumptech.glide.AppSession.showToast(service, R.string.error_unknown)
                    val hsfCode = MGTIntentService.gpsAlarmChannelName
                    service.resubscribe()
                }
                Logger.log("心跳失败: $e")
            }
            1 -> {
                val count = item as Long
                val gtPushId = MGTIntentService.gpsAlarmChannelName
                // Each tick sends a fresh request, and its errors come back into kind 0, so a
                // matching failure leads to resubscribe.
                val enablePushObservable = ViewUtils.apiRepository().queryStatus(com.bumptech.glide.AppSession.pushClientId, true)
                val scheduler = ApiSchedulers.scheduler
                combineSources(enablePushObservable, enablePushObservable)
                    .subscribe(
                        PushResultConsumer.ignoreBean,
                        PushServiceConsumer(service, 0)
                    )
            }
            else -> {
                val e = item as Throwable
                val msg = e.message
                val appContext = AppContextHolder.context ?: throw Exception("appContext  not initialized")
                val expectedMsg = appContext.getString(R.string.error_unknown)
                // Same message check as kind 0, but a match only shows the toast; this branch
                // never calls resubscribe.
                if (msg == expectedMsg) {
                    com.bumptech.glide.AppSession.showToast(service, R.string.error_unknown)
                }
                Logger.log("停止心跳失败: $e")
            }
        }
    }
}
