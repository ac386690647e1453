/*
 * Calls clickAction with the clicked view unless ViewUtils.shouldThrottleClick says to throttle
 * it; type 0 passes 500 as the window and any other type passes 700.
 */
package app.bus

import android.view.View
import app.di.ViewUtils

class DebouncedClickListener(
    private val clickAction: Function1<View, Any?>,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (!ViewUtils.shouldThrottleClick(500, v)) (clickAction as Function1<View, *>).invoke(v)
            }
            else -> {
                if (!ViewUtils.shouldThrottleClick(700, v)) (clickAction as Function1<View, *>).invoke(v)
            }
        }
    }
}
