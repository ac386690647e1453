/*
 * Lists the day choices in the time menu and highlights one of them, whichever selectedPosition
 * names.
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

class TimeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_type_check) {

    /**
     * Starts at 0, so the first entry is highlighted before any pick.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        val type: TextView = holder.getView(R.id.name)
        type.text = item
        // 设置选中状态
        type.isSelected = selectedPosition == holder.layoutPosition
    }

}
