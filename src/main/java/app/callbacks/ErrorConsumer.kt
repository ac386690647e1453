/*
 * Implements RxJava error callbacks that accept any value and do nothing with it, whatever type
 * number they were built with.
 */
package app.callbacks


import io.reactivex.rxjava3.functions.Consumer
/** 错误消费类 */
class ErrorConsumer(val type: Int) : Consumer<Any> {

    override fun accept(error: Any) {

        // 各类错误均不做处理
        when (type){
            0 -> {
            }

            1 -> {
            }

            else -> {
            }

        }
        
    }

    companion object {
        val IGNORE_ERROR_2 = ErrorConsumer(2)

        val IGNORE_ERROR_1 = ErrorConsumer(1)

        val IGNORE_ERROR = ErrorConsumer(0)
    }
}
