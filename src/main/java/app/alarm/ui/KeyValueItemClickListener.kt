package app.alarm.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.adapter.KeyValueAdapter

/** A tapped row of the key-value popup's list becomes its selection (ActionDispatcher kind 27). */
class KeyValueItemClickListener(val target: Any) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val targetAdapter = target as KeyValueAdapter
        // Only the selected index changes, and the whole list is redrawn so the old
        // highlight clears.
        targetAdapter.selectedPosition = position
        targetAdapter.notifyDataSetChanged()
    }
}
