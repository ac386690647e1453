/*
 * Binds each offline summary entry to a row showing its title and its count.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import app.monitor.alldata.OfflineItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

class OfflineAdapter : BaseQuickAdapter<OfflineItem, BaseViewHolder>(R.layout.item_static_mood) {
    override fun convert(holder: BaseViewHolder, item: OfflineItem) {
        holder.setText(R.id.t_people, item.title)
        // The count is turned into text so setText takes it as a string rather than as a resource
        // id.
        holder.setText(R.id.tv_status,item.num.toString())
    }
}
