/*
 * RxJava consumers for the results of enabling push and of heartbeats, with the behaviour chosen
 * by `kind`. Kinds 0 and 1 log enable success and failure, and kind 3 logs a heartbeat error; kind
 * 2 and any other kind only cast the item. Each kind casts its item, so a mismatched type, such as
 * a Throwable sent to kind 2, raises a ClassCastException.
 */
package app.push.callback

import app.locale.Logger
import com.qc31.gd_gps.entity.HBaseBean

import io.reactivex.rxjava3.functions.Consumer
class PushResultConsumer(
    val kind: Int
) : Consumer<Any> {

    override fun accept(item: Any) {
        when (kind) {
            0 -> {
                val bean = item as HBaseBean
                Logger.log("推送启用成功: $bean")
            }
            1 -> {
                val e = item as Throwable
                Logger.log("推送启用失败: $e")
            }
            2 -> {
                val bean = item as HBaseBean
                // ignore
            }
            3 -> {
                val e = item as Throwable
                Logger.log("心跳错误: $e")
            }
            else -> {
                // ignore
                val bean = item as HBaseBean
            }
        }
    }

    /**
     * One shared, stateless instance for each kind, so callers need not allocate a consumer per
     * subscription.
     */
    companion object {
        val enableSuccess = PushResultConsumer(0)
        val enableFailure = PushResultConsumer(1)
        val ignoreBean = PushResultConsumer(2)
        val heartbeatError = PushResultConsumer(3)
        val ignoreBeanDefault = PushResultConsumer(4)
    }
}
