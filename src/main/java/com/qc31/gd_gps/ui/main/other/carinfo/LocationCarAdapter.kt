package com.qc31.gd_gps.ui.main.other.carinfo

import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarInfoTextView
import com.qc31.gd_gps.entity.OnlyCarInfo

class LocationCarAdapter : BaseQuickAdapter<OnlyCarInfo, BaseViewHolder>(R.layout.item_car_info) {

    override fun convert(holder: BaseViewHolder, item: OnlyCarInfo) {
        // Only the label-and-value row is filled here; the title and info lines above it stay hidden.
        holder.setGone(R.id.item_title, true).setGone(R.id.item_info, true)
        val carInfoLL = holder.getView<CarInfoTextView>(R.id.car_info_ll)
        carInfoLL.setRightText(item.value)
        carInfoLL.setLeftTitle(item.type)
        // These rows offer neither a phone nor a next action
        when (holder.layoutPosition) {
            1, 2, 6 -> {
                carInfoLL.binding.ivPhone.isGone = true
                carInfoLL.binding.ivNext.isGone = true
            }
        }
    }

}
