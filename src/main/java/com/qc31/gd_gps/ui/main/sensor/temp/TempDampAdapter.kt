/*
 * Renders each KeyValue as its value followed by the unit. For example, value 25 with unit "°C"
 * shows "25°C", and the empty default shows the bare value.
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.KeyValue

class TempDampAdapter(private val unit: String = "") : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_single) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as KeyValue
        holder.setText(R.id.tv_value, "${item.value}${unit}")
    }
}
