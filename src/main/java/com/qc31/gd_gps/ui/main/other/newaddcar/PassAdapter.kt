/*
 * Shows each channel number in an item_passs row. toInt truncates, so an item of 2.7 displays as
 * "2".
 */
package com.qc31.gd_gps.ui.main.other.newaddcar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

/**
 * 通道
 */
class PassAdapter : BaseQuickAdapter<Number, BaseViewHolder>(R.layout.item_passs) {


    override fun convert(holder: BaseViewHolder, item: Number) {
        val intValue = item.toInt()
        holder.setText(R.id.pass_tv,intValue.toString())

    }


}
