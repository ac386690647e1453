/*
 * Binds each alarm record to one detail row: a two-digit position, start and end times, duration,
 * a handling status, a remark, the peak and limit speeds with the speed unit, the overspeed rate,
 * and the address. Only the status is translated into a string resource; the other values are
 * shown as given.
 */
package com.qc31.gd_gps.ui.main.report.speed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.HistoryAlarm
import app.util2.UnitStrings

class VelroTecDetailAdapter :
    BaseQuickAdapter<HistoryAlarm.TotalAlarms.InfoAlarms, BaseViewHolder>(R.layout.item_report_speed_statis_detail) {
    override fun convert(holder: BaseViewHolder, item: HistoryAlarm.TotalAlarms.InfoAlarms) {
        // layoutPosition is zero-based, so inc makes it one-based, and values under 10 get a
        // leading zero: position 0 shows "01", position 9 shows "10", position 99 shows "100".
        val displayPos = holder.layoutPosition.inc().let { if (it < 10) "0$it" else "$it" }
        holder.setText(R.id.tvPos, displayPos)

        holder.getView<LeftRightTextView>(R.id.lrStartTime).setRightText(item.stime)
        holder.getView<LeftRightTextView>(R.id.lrEndTime).setRightText(item.etime)
        holder.getView<LeftRightTextView>(R.id.lrDuration).setRightText(item.long)
        // solveState is matched as a string: "0" through "3" each pick their own label, and any
        // other value, such as "4", falls to have_rest_drop.
        holder.getView<LeftRightTextView>(R.id.lrStatus)
            .setRightText(
                when (item.solveState) {
                    "0" -> context.getString(R.string.not_drop)
                    "1" -> context.getString(R.string.confirmed_drop)
                    "2" -> context.getString(R.string.false_alarm_drop)
                    "3" -> context.getString(R.string.handled_drop)
                    else -> context.getString(R.string.have_rest_drop)
                }
            )
        holder.getView<LeftRightTextView>(R.id.lrRemark).setRightText(item.solveDes)
        // speed and speedSet get the shared speed unit appended, and speedRatio a percent sign, so
        // a ratio of "25" reads "25%".
        holder.getView<LeftRightTextView>(R.id.lrMaxSpeed).setRightText(item.speed + UnitStrings.speedUnit)
        holder.getView<LeftRightTextView>(R.id.lrOverSpeedRate).setRightText(item.speedRatio + "%")
        holder.getView<LeftRightTextView>(R.id.lrLimitSpeed).setRightText(item.speedSet + UnitStrings.speedUnit)
        holder.setText(R.id.tvAddress, item.addr)
    }
}
