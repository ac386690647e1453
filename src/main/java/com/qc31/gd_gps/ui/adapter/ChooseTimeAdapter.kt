/*
 * Lists time range choices, with at most one marked selected by index.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTime

class ChooseTimeAdapter:
    BaseQuickAdapter<ChooseTime, BaseViewHolder>(R.layout.item_choose_time, null) {
    /**
     * -1 means no row is selected, and any value outside the list's positions also selects none.
     */
    var selectedIndex = -1

    override fun convert(holder:BaseViewHolder, item:ChooseTime) {
        val view = holder.getView<TextView>(R.id.item_choose_time_text_view)
        // timeNameId is a string resource id.
        view.setText(item.timeNameId)
        view.isSelected = selectedIndex == holder.layoutPosition
    }

    /** selectedIndex under the names some callers use. */
    var selectedPosition: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    /**
     * Like selectedPosition, writing this alias changes the field without redrawing; switchCheck
     * is what redraws.
     */
    var index: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    /** Selects position (-1 for none) and redraws the grid. */
    fun switchCheck(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }
}
