/*
 * Binds NameValue rows into item_data_list and numbers them from 1 by layout position, so the
 * first row shows "1" beside its name and value.
 */
package com.qc31.gd_gps.ui.main.home.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NameValue

class ListDataAdapter: BaseQuickAdapter<NameValue, BaseViewHolder>(R.layout.item_data_list) {
    override fun convert(holder: BaseViewHolder, item: NameValue) {
        holder.setText(R.id.tvSerialNumber, (holder.layoutPosition + 1).toString())
            .setText(R.id.tvDataValue1, item.name)
            .setText(R.id.tvDataValue2, item.value)

    }
}
