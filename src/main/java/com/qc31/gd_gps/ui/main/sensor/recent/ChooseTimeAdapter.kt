/*
 * Shows the preset time ranges as a horizontal list and marks as selected the row whose layout
 * position equals selectIndex.
 */
package com.qc31.gd_gps.ui.main.sensor.recent

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTime

class ChooseTimeAdapter :
    BaseQuickAdapter<ChooseTime, BaseViewHolder>(R.layout.layout_item_choose_time) {
    /**
     * This counts layout positions with the header included, so with the activity's one header, 1
     * is the first preset.
     */
    var selectIndex = 1

    override fun convert(holder: BaseViewHolder, item: ChooseTime) {
        holder.getView<TextView>(R.id.tvTimeName).apply {
            setText(item.timeNameId)
            isSelected = selectIndex == holder.layoutPosition
        }
    }
}
