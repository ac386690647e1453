/*
 * Binds each AddLeakItem to a LeftRightTextView row, with cgqName on the left and the oil value on
 * the right.
 */
package com.qc31.gd_gps.ui.main.sensor.analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AddLeakItem

/**
 * 传感器油量列表Adapter
 */
class ItemOilAdapter(layoutResId: Int, data: MutableList<AddLeakItem>?) : BaseQuickAdapter<AddLeakItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AddLeakItem) {
        val leftRightTextView = holder.getView<LeftRightTextView>(R.id.item_oil_text)
        // Every minus sign is removed, so "-12.5" shows as "12.5".
        leftRightTextView.setRightText(item.oil.replace("-", ""))
        leftRightTextView.setLeftTitle(item.cgqName)
    }

}
