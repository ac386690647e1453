/*
 * Lists one command group's children in the map_search_recycler_item layout, showing only each
 * child's name in name_tv.
 */
package com.qc31.gd_gps.ui.main.other.sms

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.SmsCmdInfo

class SmsChildAdapter: BaseQuickAdapter<SmsCmdInfo.Children, BaseViewHolder>(R.layout.map_search_recycler_item) {
    override fun convert(holder: BaseViewHolder, item: SmsCmdInfo.Children) {
        holder.setText(R.id.name_tv,item.name)
    }
}
