/*
 * Applies a pushed value to NordemexActivity: type 0 shows it as a toast, type 1 sets the start
 * time row, and any other type sets the end time row.
 */
package app.nordemex

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.monitor.nordemex.NordemexActivity
import app.rx.Consumer2

internal class NordemexUpdateConsumer(private val activity: NordemexActivity, private val type: Int) :
    Consumer2<Any?> {
    override fun accept(obj: Any?) {
        when (type) {
            // The value must match the class each type casts to; a null or mismatched value throws
            // at the cast.
            0 -> activity.showToast(obj as ToastEntity)
            1 -> (activity.timeBinding.firstText as LeftRightTextView).setRightText(obj as String)
            else -> (activity.timeBinding.secondText as LeftRightTextView).setRightText(obj as String)
        }
    }
}
