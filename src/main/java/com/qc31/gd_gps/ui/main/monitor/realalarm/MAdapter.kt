/*
 * Fills one alarm detail row per item with the plate as the title, the address, car name, team,
 * time and speed with its unit. A phone button appears only when fjNum is a positive count. Clicks
 * on the phone button are reported as child clicks, and the edit button is always hidden.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AlarmDetail

class MAdapter : BaseQuickAdapter<Any?,BaseViewHolder>(R.layout.tracinglib_gd_item_alarm_detail) {

    init {
        addChildClickViewIds(R.id.tracinglib_gd_btn_phone)
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Items are typed Any? but each one must be an AlarmDetail, or this cast throws.
        val entity: AlarmDetail = item as AlarmDetail
        holder.setText(R.id.tracinglib_gd_tv_title, entity.carPlate)
            .setText(R.id.tracinglib_gd_tv_car_location, entity.addr)

        val aliasView: LeftRightTextView = holder.getView(R.id.tracinglib_gd_tv_alias)
        aliasView.setRightText(entity.carName)

        val teamView: LeftRightTextView = holder.getView(R.id.tracinglib_gd_tv_team)
        // A null team name shows as blank instead of the text "null".
        teamView.setRightText(entity.teamName ?: "")

        val driverView: LeftRightTextView = holder.getView(R.id.tracinglib_gd_tv_driver)
        // The row with the driver id shows the alarm time.
        driverView.setRightText(entity.time)

        val speedView: LeftRightTextView = holder.getView(R.id.tracinglib_gd_tv_speed)
        speedView.setRightText("${entity.speed} ${context.getString(R.string.tracinglib_gd_time_km_h)}")

        // For example, fjNum "3" shows the button, while null, "" or "0" hide it. A non-numeric
        // string makes toInt throw NumberFormatException.
        val isVisible: Boolean =
            entity.fjNum != null && entity.fjNum!!.isNotEmpty() && entity.fjNum!!.toInt() > 0
        holder.setVisible(R.id.tracinglib_gd_btn_phone,  isVisible)
        holder.getView<View>(R.id.tracinglib_gd_btn_edit).visibility = View.GONE
    }

}
