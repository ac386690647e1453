/*
 * Handles results delivered to the care-mode activity, with the behaviour fixed by an index at
 * construction. Indices 0 and 1 end the session on a logout response or error, and 2 shows a toast
 * entity. Index 3 updates the message indicators from a list, and any other index toasts a
 * throwable's message. Each branch casts obj to the type it expects.
 */
package app.care

import android.content.Intent
import android.view.View
import app.locale.CacheManager
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.home.CareModeActivity
import app.rx.Consumer2

class CareModeUiConsumer(
    val activity: CareModeActivity,
    val index: Int
) : Consumer2<Any?> {

    override fun accept(obj: Any?) {
        when (index) {
            0 -> {
                // Success and failure are handled the same way: finish, reset the cache, then open
                // the login screen.
                val hBaseBean = obj as HBaseBean
                activity.finish()
                CacheManager.reset()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            1 -> {
                val throwable = obj as Throwable
                activity.finish()
                CacheManager.reset()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            2 -> {
                activity.showToast(obj as ToastEntity)
            }
            3 -> {
                val list = obj as List<*>
                // An empty list hides both the dot on the message item and the separate dot view.
                if (list.isEmpty()) {
                    activity.binding.messageItem.showDot(false)
                    activity.binding.messageDot.setVisibility(View.GONE)
                } else {
                    // The message popup is shown only once, on the first non-empty result
                    if (activity.isFirstResume && !activity.isFinishing) {
                        activity.isFirstResume = false
                        // The flag is cleared before the popup is shown, so a later non-empty list
                        // only updates the dots. A finishing activity neither shows the popup nor
                        // clears the flag.
                        activity.unusedLazy.value.show(activity.window.decorView, list, 0)
                    }
                    activity.binding.messageItem.showDot(true)
                    activity.binding.messageDot.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                val throwable2 = obj as Throwable
                // message.toString() turns a null message into the text "null".
                AppSession.showToast(activity, throwable2.message.toString())
            }
        }
    }
}
