/*
 * Lists groups as rows with an icon, a name and a car count, and ticks at most one row: the one
 * whose layout position equals selectedPosition.
 */
package com.qc31.gd_gps.ui.main.monitor.teammanager

import android.widget.ImageView
import app.util2.DictionaryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GroupInfo

class MangerAdapter : BaseQuickAdapter<GroupInfo, BaseViewHolder>(R.layout.item_car_groups) {
    /**
     * -1 ticks no row. Rows redraw only when rebound, so changing this value needs a notify call
     * before the tick moves.
     */
    var selectedPosition = -1
    val countLabel = lazy { context.getString(R.string.string_team_car_count) }

    override fun convert(holder: BaseViewHolder, item: GroupInfo) {
        val checkBox = holder.getView<ImageView>(R.id.checkbox)
        val iconView = holder.getView<ImageView>(R.id.icon)
        // This is the same flag TeamManagerActivity uses to choose which groups to load, so the
        // icon matches the kind of group listed.
        if (DictionaryCache.loaded) {
            iconView.setImageResource(R.drawable.icon_manager_vehicle)
        } else {
            iconView.setImageResource(R.drawable.icon_device_man)
        }
        checkBox.setSelected(selectedPosition == holder.getLayoutPosition())
        holder.setText(R.id.group_name, item.name)
        holder.setText(R.id.car_count, countLabel.value + " " + item.count)
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
