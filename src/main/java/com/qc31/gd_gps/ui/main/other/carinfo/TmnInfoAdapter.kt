package com.qc31.gd_gps.ui.main.other.carinfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarInfoTextView
import com.qc31.gd_gps.entity.KeyValue
import app.AppContext

class TmnInfoAdapter : BaseQuickAdapter<KeyValue, BaseViewHolder>(R.layout.item_car_info) {
    override fun convert(holder: BaseViewHolder, item: KeyValue) {
        // Only the label-and-value row is filled here; the title and info lines above it stay hidden.
        holder.setGone(R.id.item_title, true).setGone(R.id.item_info, true)
        val carInfoLL = holder.getView<CarInfoTextView>(R.id.car_info_ll)
        carInfoLL.setRightText(item.value)
        carInfoLL.setLeftTitle(item.key)


        // The highlighted row moves down by one once the list has more than seven entries
        val index = if (data.size <= 7) 6 else 7
        // For example, with 7 entries position 6 (the last row) is coloured; with 8 entries
        // position 7 is.
        when (holder.layoutPosition) {
            index -> {
                // A value matching isNoticeValue shows red, otherwise grey. An empty value sets no
                // colour, but the column still narrows to weight 2.
                if (item.value.isNotEmpty()) {
                    if (AppContext.instance().isNoticeValue(item.value)) {
                        carInfoLL.setRightTextColor(R.color.Red_EF3736)
                    } else {

                        carInfoLL.setRightTextColor(R.color.font_7b8389)
                    }
                }
                carInfoLL.setRightWeight(2f)
            }
            else -> {
                carInfoLL.setRightTextColor(R.color.color_ff1f8f71)
                carInfoLL.setRightWeight(3f)
            }
        }
    }

}
