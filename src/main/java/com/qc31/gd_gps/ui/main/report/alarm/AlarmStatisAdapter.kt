/*
 * Binds each AlarmStatis to a card showing a row number, name, plate, total with the count unit,
 * and duration. The record view is registered for child clicks in init so that the activity's
 * listener receives taps on it.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AlarmStatis
import app.dispatch.StringUtils

class AlarmStatisAdapter : BaseQuickAdapter<AlarmStatis, BaseViewHolder>(R.layout.item_alarm_statis) {
    init {
        addChildClickViewIds(R.id.tvRecord) // 报警点击数据
    }

    override fun convert(holder: BaseViewHolder, item: AlarmStatis) {
        // Row number is the 0-based layoutPosition plus one. Position 0 gives 1, which goes
        // through prefixWith with "0". Position 11 gives "12".
        val current = holder.layoutPosition + 1
        holder.setText(
            R.id.tvOrder, if (current < 10) StringUtils.prefixWith("0", current) else current.toString()
        )
        holder.getView<LeftRightTextView>(R.id.tv1).setRightText(item.name)
        holder.getView<LeftRightTextView>(R.id.tv2).setRightText(item.plate)
        holder.getView<LeftRightTextView>(R.id.tv3).setRightText(
            "${item.total} ${UnitStrings.countUnit}"
        )
        holder.getView<LeftRightTextView>(R.id.tv4).setRightText(item.duration)
    }

}
