/*
 * Binds one AddAnalysis per card, showing plate, total oil and count. The index is padded to two
 * digits, so 3 shows "03" and 12 shows "12". Registering tvDetail routes its taps to the child
 * click listener that AddAnalysisActivity sets.
 */
package com.qc31.gd_gps.ui.main.sensor.analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AddAnalysis

class AddAnalysisAdapter : BaseQuickAdapter<AddAnalysis, BaseViewHolder>(R.layout.item_fuel){
    init {
        addChildClickViewIds(R.id.tvDetail)
    }
    override fun convert(holder: BaseViewHolder, item: AddAnalysis) {
        val pos = holder.layoutPosition+1
        holder.setText(R.id.tvIndex,if (pos<10) "0$pos" else pos.toString())
            .getView<LeftRightTextView>(R.id.ldCar)
            .setRightText(item.plate)
        holder.getView<LeftRightTextView>(R.id.ldOil)
            .setRightText(item.totalOil)
        holder.getView<LeftRightTextView>(R.id.ldTeam)
            .setRightText("${item.count}")
    }
}
