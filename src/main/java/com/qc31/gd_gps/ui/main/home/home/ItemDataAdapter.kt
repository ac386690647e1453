/*
 * Binds KeyValue pairs into item_data cells, value first and then name, and hides the vLine
 * divider at positions 2, 5, 8 and so on, so that each three-cell row ends without one.
 */
package com.qc31.gd_gps.ui.main.home.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.KeyValue

class ItemDataAdapter : BaseQuickAdapter<KeyValue, BaseViewHolder>(R.layout.item_data) {
    override fun convert(holder: BaseViewHolder, item: KeyValue) {
        holder.setText(R.id.tvDataValue, item.value)
            .setText(R.id.tvDataName, item.key)
        //每行三个,每行最后一个隐藏分隔线
        holder.setGone(R.id.vLine, (holder.layoutPosition + 1) % 3 == 0)
    }
}
