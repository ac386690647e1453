/*
 * Binds each status count to a grid cell, showing its value above its title and hiding the divider
 * line on odd positions.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.StaticData

/**
 * 总数据文字适配器
 */
class AllDataAdapter : BaseQuickAdapter<StaticData, BaseViewHolder>(R.layout.item_all_data) {
    override fun convert(holder: BaseViewHolder, item: StaticData) {
        holder.setText(R.id.tv_status, item.value)
        holder.setText(R.id.tv_assist_label, item.title)
        // In the two-column grid, position 1 (right column) hides its line while position 0 keeps
        // it.
        holder.setGone(R.id.view_line, holder.layoutPosition % 2 == 1)
    }
}
