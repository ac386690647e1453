package ui.caruser

import app.locale.CacheManager
import app.locale.Logger
import app.rx.Consumer2
import com.qc31.gd_gps.entity.HBaseBean

/**
 * switchId picks the behaviour. Ids 0, 2 and 3 only cast the value, and 1 logs the throwable's
 * message. Ids 4 and above (the exit's answer and its error) clear the cache, which finishes every
 * open activity. A value of the wrong type fails the cast.
 */
class ErrorConsumer(private val switchId: Int) : Consumer2<Any?> {

    override fun accept(value: Any?) {
        when (switchId) {
            0 -> value as Throwable
            1 -> {
                val e = value as Throwable
                Logger.log("错误  " + e.message)
            }
            2 -> value as HBaseBean
            3 -> value as Throwable
            4 -> {
                value as HBaseBean
                CacheManager.clearCache()
            }
            else -> {
                value as Throwable
                CacheManager.clearCache()
            }
        }
    }

    companion object {
        @JvmField
        val successHandler = ErrorConsumer(0)
        @JvmField
        val failureHandler = ErrorConsumer(1)
        @JvmField
        val logger = ErrorConsumer(2)
        @JvmField
        val noOp = ErrorConsumer(3)
    }
}
