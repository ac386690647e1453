/*
 * Binds alarm rows, each showing its title and image from the item's resource ids and an up or
 * down tag whose background and label follow isNormal.
 */
package com.qc31.gd_gps.ui.videos.real

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.VideoAlarm

/**
 * 报警 adapter
 */
class AlarmAdapter : BaseQuickAdapter<VideoAlarm, BaseViewHolder>(R.layout.item_alarm) {

    /**
     * Both labels are read from resources once, on first use, and reused for every row.
     */
    private val normalLabel by lazy { context.getString(R.string.alarmNormal) }
    private val abnormalLabel by lazy { context.getString(R.string.alarmAbnormal) }

    override fun convert(holder: BaseViewHolder, item: VideoAlarm) {
        holder.setText(R.id.tvAlarmTitle, item.alarmTitleId)
        holder.setImageResource(R.id.ivAlarmImg, item.alarmImgId)
        if (item.isNormal) {
            holder.setBackgroundResource(R.id.tvRtag, R.drawable.mytheme_icon_up)
            holder.setText(R.id.tvRtag, normalLabel)
        } else {
            holder.setBackgroundResource(R.id.tvRtag, R.drawable.mytheme_icon_down)
            holder.setText(R.id.tvRtag, abnormalLabel)
        }
    }
}
