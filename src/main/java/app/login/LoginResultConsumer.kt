/*
 * Routes a login view model's request results back into it. Emitters 0 and 1 post the received
 * list as plate colors, 2 toasts the throwable's message, and any other value shows the generic
 * error string. Every branch clears loading.
 */
package app.login

import app.rx.Consumer2
import com.qc31.gd_gps.R

class LoginResultConsumer(
    private val owner: LoginViewModel,
    private val emitter: Int
) : Consumer2<Any> {
    /**
     * 调用此方法进行对应的逻辑，承接上一步来的结果
     *
     * @param result 上一步到这里进行接收
     */
    override fun accept(result: Any) {
        when (emitter) {
            0 -> {
                // The cast checks only that the result is an ArrayList, not the type of its
                // elements.
                val colors = result as ArrayList<*>
                owner.plateColors.postValue(colors)
                owner.loading.postValue(false)
            }

            1 -> {
                val dictionary = result as ArrayList<*>
                owner.plateColors.postValue(dictionary)
                owner.loading.postValue(false)
            }

            2 -> {
                val throwable = result as Throwable
                owner.loading.postValue(false)
                // A throwable with no message clears loading but shows no toast.
                throwable.message?.let { owner.showToast(it) }
            }

            else -> {
                owner.loading.postValue(false)
                owner.showToastRes(R.string.error500)
            }
        }
    }
}
