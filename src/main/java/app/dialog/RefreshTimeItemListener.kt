package app.dialog

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.adapter.RefreshTimeAdapter

/**
 * Preset row of the refresh-time popup (SwitchCallback kind 17): selects it and turns the custom
 * input off.
 */
class RefreshTimeItemListener(val refreshAdapter: RefreshTimeAdapter, val popup: RefreshTimePopup) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        refreshAdapter.selectedPosition = position
        refreshAdapter.notifyDataSetChanged()
        val binding = popup.binding
        val visiable = (binding.primaryView as EditText)
        // Picking a preset interval disables the custom input and clears the custom toggle.
        visiable.isEnabled = false
        (binding.secondaryView as ImageView).isSelected = false
    }
}
