/*
 * Lists drivers by name and phone, showing null fields as empty text, and hides the phone icon
 * when there is no number.
 */
package com.qc31.gd_gps.ui.main.other.carinfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver

class DriverAdapter : BaseQuickAdapter<Driver, BaseViewHolder>(R.layout.item_driver) {

    init {
        // Registers the phone icon so that its taps reach the item child click listener set by
        // DriversPopup.
        addChildClickViewIds(R.id.phone_iv)
    }

    override fun convert(holder: BaseViewHolder, item: Driver) {
        holder.setText(R.id.driver_name_tv, item.driverName ?: "")
        holder.setText(R.id.driver_phone_tv, item.driverPhone ?: "")
        holder.setVisible(R.id.phone_iv, !item.driverPhone.isNullOrEmpty())
    }

}
