/*
 * Builds lazily created objects for the text-send popups, with the action code also fixing the
 * owner's type. Code 0 builds a TextCarAdapter for CarPickerPopup, code 1 a lifecycle scope
 * provider for EditFastDialog, and any other code the empty-state view for PhrasePopup.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.view.LayoutInflater
import android.widget.ImageView
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.qc31.gd_gps.R
import com.qc31.baselibrary.utils.loadIdImgNoneError

class TextSendLazyFactory(
    val owner: Any,
    val action: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> (owner as CarPickerPopup).run { TextCarAdapter(context) }
            1         -> AndroidLifecycleScopeProvider.from((owner as EditFastDialog).lifecycle)
            else -> (owner as PhrasePopup).run {
                // recyclerDefine is given only for layout params and the view is not attached; its
                // image is then loaded with ic_empty.
                LayoutInflater.from(context)
                    .inflate(R.layout.recycler_empty, binding.recyclerDefine, false)
                    .also { (it.findViewById<ImageView>(R.id.img_background)).loadIdImgNoneError(context, R.drawable.ic_empty) }
            }
        }
    }
}
