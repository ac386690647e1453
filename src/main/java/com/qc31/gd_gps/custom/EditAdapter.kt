package com.qc31.gd_gps.custom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarLick

/** The rows of the car search dropdown (EditPopup): one plate a row. */
class EditAdapter : BaseQuickAdapter<CarLick, BaseViewHolder>(R.layout.item_search_edit) {
    override fun convert(holder: BaseViewHolder, item: CarLick) {
        holder.setText(R.id.tvSearchEdit, item.carPlate)
    }
}
