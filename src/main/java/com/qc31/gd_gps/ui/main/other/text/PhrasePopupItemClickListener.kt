/*
 * Keeps one phrase selected across the popup's two lists: action 0 serves the user list and any
 * other code serves the system list. A tap records the row's position and text in
 * popup.description and redraws the tapped adapter. It then sets the other adapter's
 * selectedPosition to -1 and redraws that one too, so picking in one list clears the other.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class PhrasePopupItemClickListener(
    val popup: PhrasePopup,
    val action: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (action) {
            0 -> {
                popup.userAdapter().selectedPosition = position
                // The text is read from this adapter's data at the tapped position, so position
                // must index its current list.
                popup.description = popup.userAdapter().data[position]
                adapter.notifyDataSetChanged()
                popup.sysAdapter().selectedPosition = -1
                popup.sysAdapter().notifyDataSetChanged()
            }
            else          -> {
                popup.sysAdapter().selectedPosition = position
                popup.description = popup.sysAdapter().data[position]
                adapter.notifyDataSetChanged()
                popup.userAdapter().selectedPosition = -1
                popup.userAdapter().notifyDataSetChanged()
            }
        }
    }
}
