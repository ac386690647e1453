/*
 * Binds alarm totals into rows showing an index, the alarm name and its count, with the count
 * drawn in the alarm count color.
 */
package com.qc31.gd_gps.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.entity.HistoryAlarm.TotalAlarms
import android.widget.TextView
import compat.ColorCompat
import com.qc31.gd_gps.R

class AlarmHistoryAdapter(
    val numbered: Boolean = false
) :BaseQuickAdapter<TotalAlarms, BaseViewHolder>(R.layout.item_simple_double, null) {
    override fun convert(holder:BaseViewHolder, item: TotalAlarms) {
        // When numbered is true, row labels start at 1; otherwise they show the raw 0-based
        // position. Example: the third row has layoutPosition 2 and shows "3" when numbered, "2"
        // otherwise.
        val position = if (numbered) {
            holder.layoutPosition + 1
        } else {
            holder.layoutPosition
        }
        holder.setText(R.id.idx, position.toString())
            .setText(R.id.first, item.name)
            .setText(R.id.second, item.total.toString())
        val textView = holder.getView<TextView>(R.id.second)
        // The color is looked up again on every bind.
        val color = ColorCompat.getColor(
            context, R.color.alarm_count_color
        )
        textView.setTextColor(color)
    }
}
