/*
 * Binds each GroupMonitor to a row showing its name and its total, online and offline counts; taps
 * on the map area come back as child clicks to the activity's listener.
 */
package com.qc31.gd_gps.ui.main.monitor.teamlocal

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GroupMonitor

class TeamLocalAdapter : BaseQuickAdapter<GroupMonitor, BaseViewHolder>(R.layout.item_team_local) {
    init {
        addChildClickViewIds(R.id.click_map_layout)
    }

    override fun convert(holder: BaseViewHolder, item: GroupMonitor) {
        holder.setText(R.id.group_name, item.groupName)
        holder.setText(R.id.total_count, item.total)
        holder.setText(R.id.online_count, item.online)
        holder.setText(R.id.offline_count, item.offline)
    }
}
