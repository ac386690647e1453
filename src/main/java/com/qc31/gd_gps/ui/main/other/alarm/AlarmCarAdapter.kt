/*
 * Binds each AlarmCar to one alarm_car_item row, filling plate with carPlate and limit with num,
 * which is turned into a string first.
 */
package com.qc31.gd_gps.ui.main.other.alarm

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmCar

class AlarmCarAdapter : BaseQuickAdapter<AlarmCar, BaseViewHolder>(R.layout.alarm_car_item) {

    override fun convert(holder: BaseViewHolder, item: AlarmCar) {
        holder.setText(R.id.plate,item.carPlate)
            .setText(R.id.limit,item.num.toString() )

    }
}
