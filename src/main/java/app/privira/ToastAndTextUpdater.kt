/*
 * Routes a stream value by mode: 0 shows it as a ToastEntity, 1 sets the start-time row and any
 * other mode sets the end-time row.
 */
package app.privira

import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity

internal class ToastAndTextUpdater(private val fragment: LiveVideoFragment, private val mode: Int) : Consumer2<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> fragment.handleToast(value as ToastEntity)
            1 -> fragment.binding.lrvStartTime.setRightText(value as String)
            else -> fragment.binding.lrvEndTime.setRightText(value as String)
        }
    }
}
