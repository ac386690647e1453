/*
 * Binds each alarm entry to a row of the alarm list. Its icon is loaded from the entry's link with
 * a default logo as placeholder, and its name and value are written into the two text views of the
 * row.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import app.di.ViewUtils.loadUrlWithPlaceholder
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmInfo

/**
 * 报警数据
 */
class AlarmStateAdapter : BaseQuickAdapter<AlarmInfo, BaseViewHolder>(R.layout.item_alarm_state) {
    override fun convert(holder: BaseViewHolder, item: AlarmInfo) {
        loadUrlWithPlaceholder(
            holder.getView<ImageView>(R.id.iv_alarm),
            context,
            item.iconLink,
            R.mipmap.drawable_default_place_logo_rl
        )
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_index, item.value)
    }
}
