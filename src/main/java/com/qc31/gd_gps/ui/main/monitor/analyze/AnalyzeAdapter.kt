/*
 * Binds each TeamsAndCars row of the team list to its car count, online and offline counts and
 * team name, and reports taps on the direction icon as child clicks.
 */
package com.qc31.gd_gps.ui.main.monitor.analyze

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamsAndCars

class AnalyzeAdapter : BaseQuickAdapter<TeamsAndCars, BaseViewHolder>(R.layout.item_title_enable) {
    init {
        // Registering iv_direction lets the activity's item-child click listener receive taps on
        // the icon apart from taps on the row.
        addChildClickViewIds(R.id.iv_direction)
    }

    override fun convert(holder: BaseViewHolder, item: TeamsAndCars) {
        item.run {
            holder.setText(R.id.tv_car_num, carNum.toString())
            // A null count shows as "0", never as "null".
            holder.setText(R.id.tv_online, (onCount ?: 0).toString())
            holder.setText(R.id.tv_offline, (offCount ?: 0).toString())
            holder.getView<TextView>(R.id.tv_title).let {
                it.text = teamName
                // noAuth appears only as the title's selected state.
                it.isSelected = noAuth
            }
        }
    }
}
