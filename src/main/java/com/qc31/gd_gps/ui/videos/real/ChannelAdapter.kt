/*
 * Binds each video channel row to its name and marks the row view selected when item.isChecked is
 * true.
 */
package com.qc31.gd_gps.ui.videos.real

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RealVideoInfo

/**
 * 通道 adapter
 */
class ChannelAdapter : BaseQuickAdapter<RealVideoInfo, BaseViewHolder>(R.layout.item_channel) {

    override fun convert(holder: BaseViewHolder, item: RealVideoInfo) {
        holder.setText(R.id.tvChannelName, item.videoName)
        // Setting selection on every bind keeps recycled rows from keeping a previous item's
        // state.
        holder.itemView.isSelected = item.isChecked
    }
}
