package fortify

import com.qc31.amap.fortify.FortifyService
import app.rx.Consumer2

/**
 * 设防错误处理 Consumer
 *
 * 所有 mode: accept(obj) → 提示错误信息 (message 为空时提示空字符串)
 *
 * Usage:
 *   .subscribe(
 *       FortifyLocationConsumer(fortifyService, MAX_DISTANCE, 0),
 *       FortifyErrorConsumer(fortifyService, 0)
 *   )
 */
class FortifyErrorConsumer(
    private val fortifyService: FortifyService,
    private val mode: Int
) : Consumer2<Any?> {
    override fun accept(obj: Any?) {
        dispatch(obj)
    }

    /**
     * Both branches behave the same: the message goes to AppSession.showToast.
     */
    private fun dispatch(obj: Any?) {
        when (mode) {
            0 -> showFirstError(obj)
            else -> showOtherError(obj)
        }
    }

    private fun showFirstError(obj: Any?) {
        // obj must be a Throwable or the cast throws. A null message is shown as "".
        val it = obj as Throwable
        val errorMsg = it.message ?: ""
        com.bumptech.glide.AppSession.showToast(fortifyService, errorMsg)
    }

    private fun showOtherError(obj: Any?) {
        val it = obj as Throwable
        val errorMsg = it.message ?: ""
        com.bumptech.glide.AppSession.showToast(fortifyService, errorMsg)
    }
}
