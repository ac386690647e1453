/*
 * Reacts to taps in one of a popup's two note lists: type 0 is the user list and any other type is
 * the system list. The tapped entry becomes the popup's text and is marked selected. The other
 * list's selection is reset to -1 and redrawn, so only one list shows a selection.
 */
package app.alarm

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.other.alarm.AlarmTextPopup

class AlarmTypeItemClickListener(private val popup: AlarmTextPopup, private val type: Int) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                popup.userNoteAdapter.selectedPosition = position
                popup.text = popup.userNoteAdapter.data[position]
                adapter.notifyDataSetChanged()
                popup.sysNoteAdapter.selectedPosition = -1
                popup.sysNoteAdapter.notifyDataSetChanged()
            }
            else -> {
                popup.sysNoteAdapter.selectedPosition = position
                popup.text = popup.sysNoteAdapter.data[position]
                adapter.notifyDataSetChanged()
                popup.userNoteAdapter.selectedPosition = -1
                popup.userNoteAdapter.notifyDataSetChanged()
            }
        }
    }
}
