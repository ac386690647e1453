/*
 * Binds each String item to a row, setting its text as the name and colouring its circle from
 * ChartStyle.colors offset by two, so position 0 takes colors[2].
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import android.graphics.Color
import app.chart.ChartStyle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CircleView

class ChartTypeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_chart) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a String throws ClassCastException here.
        item as String
        holder.setText(R.id.tv_name, item)
        val cview = holder.getView<CircleView>(R.id.circleView)
        // 颜色列表跳过前两个
        cview.circleColor = Color.parseColor(ChartStyle.colors[holder.layoutPosition + 2] as String)
    }
}
