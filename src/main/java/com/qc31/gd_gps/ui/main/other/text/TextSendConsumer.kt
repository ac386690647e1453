/*
 * Feeds view-model output to the text-send screen: code 0 shows a ToastEntity, and any other code
 * sets the confirm view's text from an Int string resource id.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.widget.TextView
import com.qc31.baselibrary.entity.ToastEntity
import io.reactivex.rxjava3.functions.Consumer

class TextSendConsumer(
    val activity: TextSendActivity,
    val action: Int
) : Consumer<Any?> {
    override fun accept(p0: Any?) {
        when (action) {
            0          -> activity.showToast(p0 as ToastEntity)
            else -> (activity.mSureVB.contentView as TextView).setText(p0 as Int)
        }
    }
}
