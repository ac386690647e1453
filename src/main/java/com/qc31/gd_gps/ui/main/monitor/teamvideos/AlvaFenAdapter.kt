/*
 * Binds each GroupVideo to a list row: tv_car shows its name, and tv_num shows the str_channel
 * label, then two spaces, then the group's count.
 */
package com.qc31.gd_gps.ui.main.monitor.teamvideos

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GroupVideo

class AlvaFenAdapter :
    BaseQuickAdapter<GroupVideo, BaseViewHolder>(R.layout.item_onecarvideo) {
    private val countLabel by lazy { context.getString(R.string.str_channel) }

    override fun convert(holder: BaseViewHolder, item: GroupVideo) {
        holder.setText(R.id.tv_car,item.name)
        holder.setText(R.id.tv_num,"$countLabel  ${item.count}")
    }
}
