/*
 * Handles clicks inside the phrase popup, with the action code fixed at construction choosing the
 * behaviour. Codes 0 and 3 close the popup, codes 1 and 2 switch between the custom-phrase list
 * and the normal list, and any other code confirms the chosen phrase. Confirming copies
 * popup.description into the callback's content field.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.view.View
import com.qc31.gd_gps.R

class PhrasePopupClickListener(
    val popup: PhrasePopup,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> popup.dismiss()
            // Custom tab: its header is marked selected and only the define list is shown. Code 2
            // is the mirror image, so after either code exactly one list is visible.
            1          -> {
                popup.binding.tvDefinePhrase.isSelected = true
                popup.binding.firstRow.isSelected = false
                popup.binding.recyclerDefine.visibility = View.VISIBLE
                popup.binding.recyclerNormal.visibility = View.GONE
            }
            2          -> {
                popup.binding.tvDefinePhrase.isSelected = false
                popup.binding.firstRow.isSelected = true
                popup.binding.recyclerDefine.visibility = View.GONE
                popup.binding.recyclerNormal.visibility = View.VISIBLE
            }
            3         -> popup.dismiss()
            else             -> {
                // An empty description means no row was picked yet, so the popup stays open and a
                // toast asks for a choice.
                if (popup.description.isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(popup.context, R.string.choose_phrase)
                } else {
                    popup.dismiss()
                    val callback = popup.callback
                    // With no callback the popup still closes, but the phrase goes nowhere.
                    if (callback != null) {
                        val desc = popup.description
                        // 填入选中的短语并把光标移到末尾
                        callback.binding.editTextContent.setText(desc)
                        callback.binding.editTextContent.setSelection(callback.binding.editTextContent.text.length)
                    }
                }
            }
        }
    }
}
