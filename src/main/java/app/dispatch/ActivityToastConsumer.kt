package app.dispatch

import app.base.BaseActivity
import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity

/**
 * Shows a screen's view-model toasts (CallbackDispatcher kinds 0, 3, 8, 14, 18, 24, 26 and the
 * last kind): each ToastEntity goes to the activity's showToast.
 */
class ActivityToastConsumer(val activity: BaseActivity<*>) : Consumer2<Any?> {
    override fun accept(it: Any?) {
        activity.showToast(it as ToastEntity)
    }
}
