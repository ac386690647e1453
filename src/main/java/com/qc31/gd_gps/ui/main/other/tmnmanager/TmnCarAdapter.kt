/*
 * Binds each CarTmn row to its plate and car type, and marks only the row whose layout position
 * equals selectedPosition. The default -1 marks none, and the activity changes selectedPosition
 * and then refreshes every row.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarTmn

/**
 * 功能描述：列表适配器
 */
class TmnCarAdapter : BaseQuickAdapter<CarTmn, BaseViewHolder>(R.layout.layout_item_tmn_car) {

    //默认不选择
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: CarTmn) {
        holder.setText(R.id.tv_plate_num, item.carPlate)//车牌号
            .setText(R.id.tv_car_type, item.carName)//车辆类型

        holder.getView<ImageView>(R.id.iv_sel_car).isSelected =
            holder.layoutPosition == selectedPosition
    }

}
