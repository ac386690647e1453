/*
 * Each instance casts its argument to an expected type and discards the result, so a matching
 * value passes silently while a wrong type or null fails the cast with an exception.
 */
package app.vehicle

import app.rx.Consumer2
import com.qc31.gd_gps.entity.HBaseBean

class ErrorResultValidator(val type: Int) : Consumer2<Any?> {

    /**
     * Ten shared instances: types 1, 4 and 8 expect HBaseBean, and all others, including any
     * unlisted type, expect Throwable.
     */
    companion object {
        val throwableCheckA: ErrorResultValidator = ErrorResultValidator(0)
        val baseCheckA: ErrorResultValidator = ErrorResultValidator(1)
        val throwableCheckB: ErrorResultValidator = ErrorResultValidator(2)
        val throwableCheckC: ErrorResultValidator = ErrorResultValidator(3)
        val baseCheckB: ErrorResultValidator = ErrorResultValidator(4)
        val throwableCheckD: ErrorResultValidator = ErrorResultValidator(5)
        val throwableCheckE: ErrorResultValidator = ErrorResultValidator(6)
        val throwableCheckF: ErrorResultValidator = ErrorResultValidator(7)
        val baseCheckC: ErrorResultValidator = ErrorResultValidator(8)
        val throwableCheckG: ErrorResultValidator = ErrorResultValidator(9)
    }

    override fun accept(t: Any?) {
        when(type) {
            0 -> t as Throwable
            1 -> t as HBaseBean
            2 -> t as Throwable
            3 -> t as Throwable
            4 -> t as HBaseBean
            5 -> t as Throwable
            6 -> t as Throwable
            7 -> t as Throwable
            8 -> t as HBaseBean
            else -> t as Throwable
        }
    }
}
