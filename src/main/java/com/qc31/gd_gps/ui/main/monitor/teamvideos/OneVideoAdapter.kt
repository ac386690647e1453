/*
 * Lists channels by videoName and marks one row as selected: a row's name view is selected only
 * when its position equals selectedPosition, which starts at 0, so the first row begins
 * highlighted.
 */
package com.qc31.gd_gps.ui.main.monitor.teamvideos

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RealVideoInfo

class OneVideoAdapter : BaseQuickAdapter<RealVideoInfo, BaseViewHolder>(R.layout.item_play) {
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: RealVideoInfo) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        holder.setText(R.id.tvName, item.videoName)
        tvName.isSelected = selectedPosition == holder.layoutPosition
    }
}
