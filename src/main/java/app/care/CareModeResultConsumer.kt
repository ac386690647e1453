/*
 * Consumes results from scoped requests, with behaviour chosen by a fixed type code. Codes 2 and 3
 * merge an ArrayList into SystemMessageCache, and every other code only casts the value to
 * HBaseBean or Throwable. The companion object holds one shared instance per code. A handler that
 * receives the wrong kind of value throws ClassCastException at its cast.
 */
package app.care

import app.massage.SystemMessageCache
import com.qc31.gd_gps.entity.HBaseBean
import app.rx.Consumer2

class CareModeResultConsumer(val type: Int) : Consumer2<Any?> {

    companion object {
        @JvmField
        val hBaseBeanHandler = CareModeResultConsumer(0)
        @JvmField
        val throwableHandler = CareModeResultConsumer(1)
        @JvmField
        val listHandler = CareModeResultConsumer(2)
        @JvmField
        val secondListHandler = CareModeResultConsumer(3)
        @JvmField
        val secondThrowableHandler = CareModeResultConsumer(4)
        @JvmField
        val secondHBaseBeanHandler = CareModeResultConsumer(5)
        @JvmField
        val fallbackThrowableHandler = CareModeResultConsumer(6)
    }

    /**
     * Codes 2 and 3 both require a non-null ArrayList. A null value fails the non-nullable cast.
     */
    override fun accept(value: Any?) {
        when (this.type) {
            0 -> {
                val hBaseBean = value as HBaseBean
            }
            1 -> {
                val throwable = value as Throwable
            }
            2 -> {
                val list = value as ArrayList<*>
                SystemMessageCache.mergeMessages(list)
            }
            3 -> {
                val list2 = value as ArrayList<*>
                SystemMessageCache.mergeMessages(list2)
            }
            4 -> {
                val throwable2 = value as Throwable
            }
            5 -> {
                val hBaseBean2 = value as HBaseBean
            }
            else -> {
                val throwable3 = value as Throwable
            }
        }
    }
}
