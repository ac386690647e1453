/*
 * Binds one FuelAnalysis per card, showing plate, total oil, total mileage and oilPer100km as they
 * arrive, with no formatting. The index is the 1-based position padded to two digits, so 7 shows
 * "07".
 */
package com.qc31.gd_gps.ui.main.sensor.analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.FuelAnalysis

class AnalysisAdapter : BaseQuickAdapter<FuelAnalysis, BaseViewHolder>(R.layout.item_released){
    override fun convert(holder: BaseViewHolder, item: FuelAnalysis) {
        val pos = holder.layoutPosition+1
        holder.setText(R.id.tvNumber,if (pos<10) "0$pos" else pos.toString())
            .getView<LeftRightTextView>(R.id.ldCar)
            .setRightText(item.plate)
        holder.getView<LeftRightTextView>(R.id.ldTotalOil)
            .setRightText(item.totalOil)
        holder.getView<LeftRightTextView>(R.id.ldTotalMile)
            .setRightText(item.totalMile)
        holder.getView<LeftRightTextView>(R.id.ldMilter)
            .setRightText(item.oilPer100km)
    }
}
