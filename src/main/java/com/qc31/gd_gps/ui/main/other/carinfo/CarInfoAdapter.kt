/*
 * Binds each OnlyCarInfo as a label-and-value row, with type on the left and value on the right.
 * The row at layout position 6 is coloured by AppContext.isWarningValue, red or grey, and gets a
 * narrower right side. Every other row gets the shared value colour and weight 3.
 */
package com.qc31.gd_gps.ui.main.other.carinfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarInfoTextView
import com.qc31.gd_gps.entity.OnlyCarInfo
import app.AppContext

class CarInfoAdapter : BaseQuickAdapter<OnlyCarInfo, BaseViewHolder>(R.layout.item_car_info) {
    override fun convert(holder: BaseViewHolder, item: OnlyCarInfo) {
        // Only the label-and-value row is filled here; the title and info lines above it stay hidden.
        holder.setGone(R.id.item_title, true).setGone(R.id.item_info, true)
        val carInfoLL = holder.getView<CarInfoTextView>(R.id.car_info_ll)
        carInfoLL.setRightText(item.value)
        carInfoLL.setLeftTitle(item.type)
        // This rule follows the position, not the entry, so with no header it styles the seventh
        // item; reordering the list moves the styling to another entry.
        if (holder.layoutPosition == 6) {
            if (item.value.isNotEmpty()) {
                if (AppContext.instance().isWarningValue(item.value)) {
                    carInfoLL.setRightTextColor(R.color.Red_EF3736)
                } else {
                    carInfoLL.setRightTextColor(R.color.font_7b8389)
                }
            }
            carInfoLL.setRightWeight(2f)
        } else {
            carInfoLL.setRightTextColor(R.color.color_ff1f8f71)
            carInfoLL.setRightWeight(3f)
        }
    }

}
