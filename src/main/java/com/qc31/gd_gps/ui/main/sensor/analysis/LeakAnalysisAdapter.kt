/*
 * Binds each AddAnalysis to a leak list row showing its number, plate, total oil and count, and
 * hides the remark row when the remark is null or empty.
 */
package com.qc31.gd_gps.ui.main.sensor.analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AddAnalysis

/**
 * 传感器/漏油分析界面列表Adapter
 */
class LeakAnalysisAdapter : BaseQuickAdapter<AddAnalysis, BaseViewHolder>(R.layout.layout_leak_analyze_list_item) {

    init {
        // Makes car_name_root taps reach the activity's child click listener, which posts the
        // row's remark.
        addChildClickViewIds(R.id.car_name_root)
    }

    override fun convert(holder: BaseViewHolder, item: AddAnalysis) {
        // Numbers rows from 1 with two digits below ten: layoutPosition 0 shows "01", 8 shows
        // "09", 9 shows "10".
        holder.setText(R.id.position_text, if (holder.layoutPosition < 9) "0" + (holder.layoutPosition + 1) else (holder.layoutPosition + 1).toString())
        val carNameView = holder.getView<LeftRightTextView>(R.id.car_name_view)
        carNameView.setRightText(item.plate)
        val oilView = holder.getView<LeftRightTextView>(R.id.oil_view)
        oilView.setRightText(item.totalOil)
        val leakNumView = holder.getView<LeftRightTextView>(R.id.leak_num_view)
        leakNumView.setRightText(item.count.toString() + "")
        // The Remark line, which shows the remark when tapped, stands only on a row that has one.
        holder.setGone(R.id.car_name_root, item.remark.isNullOrEmpty())
    }

}
