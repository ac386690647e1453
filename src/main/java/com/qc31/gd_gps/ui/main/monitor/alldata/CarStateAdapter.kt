/*
 * Binds each vehicle record to a numbered detail card showing team, vehicle name, plate, terminal
 * fields and SIM card.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.CarState

class CarStateAdapter : BaseQuickAdapter<CarState, BaseViewHolder>(R.layout.item_car_state) {
    override fun convert(holder: BaseViewHolder, item: CarState) {
        // Numbers rows from 1 and pads single digits: position 0 shows "01", position 9 shows
        // "10".
        holder.setText(R.id.tv_index, (holder.layoutPosition + 1).let {
            if (it < 10) "0$it" else it.toString()
        })
        holder.getView<LeftRightTextView>(R.id.item_team_num).setRightText(item.teamName)
        holder.getView<LeftRightTextView>(R.id.item_car_name).setRightText(item.carName)
        holder.getView<LeftRightTextView>(R.id.item_car_num).setRightText(item.carPlate)
        // The two terminal fields and the SIM card may be null, and then show as empty text.
        holder.getView<LeftRightTextView>(R.id.item_type).setRightText(item.tmnKey ?: "")
        holder.getView<LeftRightTextView>(R.id.item_modal_num).setRightText(item.tmnNo ?: "")
        holder.getView<LeftRightTextView>(R.id.item_sim_card).setRightText(item.simCard ?: "")
    }
}
