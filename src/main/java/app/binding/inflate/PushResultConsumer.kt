/*
 * Handles the outcome of a push request, with one shared instance per mode kept in the companion
 * object. Modes 0, 2 and 4 take an HBaseBean, log it and pass false with "setting_alarm" to
 * MmkvHolder.putValue. Every other mode takes a Throwable and only logs it.
 */
package app.binding.inflate

import com.qc31.gd_gps.entity.HBaseBean
import app.rx.Consumer2
import app.locale.Logger as LogUtil
import app.storage.MmkvHolder

/**
 * 推送结果回调处理器。
 *
 * 偶数 mode：记录推送成功，并把 setting_alarm 保存为 false；
 * 奇数 mode：仅记录推送失败日志。
 */
class PushResultConsumer(
    private val mode: Int
) : Consumer2<Any?> {

    /**
     * The six instances hold no state beyond mode, so the same object can serve any number of
     * callbacks.
     */
    companion object {
        @JvmField
        val onSuccess: PushResultConsumer = PushResultConsumer(0)
        @JvmField
        val onFailure: PushResultConsumer = PushResultConsumer(1)
        @JvmField
        val onSuccessRetry: PushResultConsumer = PushResultConsumer(2)
        @JvmField
        val onFailureRetry: PushResultConsumer = PushResultConsumer(3)
        @JvmField
        val onSuccessFinal: PushResultConsumer = PushResultConsumer(4)
        @JvmField
        val onFailureFinal: PushResultConsumer = PushResultConsumer(5)
    }

    /**
     * The cast in each branch throws when the argument does not match the mode. For example, a
     * Throwable passed to onSuccess fails at the HBaseBean cast before anything is logged or
     * stored.
     */
    override fun accept(p1: Any?) {
        when (mode) {
            0 -> {
                val it = p1 as HBaseBean
                LogUtil.log("推送成功====== ======$it")
                MmkvHolder.putValue(false, "setting_alarm")
            }
            1 -> {
                val it = p1 as Throwable
                LogUtil.log("推送失败====== ======$it")
            }
            2 -> {
                val it = p1 as HBaseBean
                LogUtil.log("推送成功====== ======$it")
                MmkvHolder.putValue(false, "setting_alarm")
            }
            3 -> {
                val it = p1 as Throwable
                LogUtil.log("推送失败====== ======$it")
            }
            4 -> {
                val it = p1 as HBaseBean
                LogUtil.log("推送成功====== ======$it")
                MmkvHolder.putValue(false, "setting_alarm")
            }
            else -> {
                val it = p1 as Throwable
                LogUtil.log("推送失败====== ======$it")
            }
        }
    }
}
