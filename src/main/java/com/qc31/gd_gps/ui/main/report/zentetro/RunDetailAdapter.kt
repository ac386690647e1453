/*
 * Binds one run record per row. It shows start and end addresses, time, max speed, average speed,
 * moving duration and mileage, each with the shared unit strings.
 */
package com.qc31.gd_gps.ui.main.report.zentetro

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.RunDetail

import app.locale.LanguageManager

import app.util2.DateTimeUtil
import app.util2.UnitStrings

import java.util.Locale

class RunDetailAdapter : BaseQuickAdapter<RunDetail, BaseViewHolder>(R.layout.item_run_detail) {

    override fun convert(holder: BaseViewHolder, item: RunDetail) {

        // No header here, so position 0 becomes "01" and position 9 becomes "10".
        var pos = holder.layoutPosition + 1

        holder
            .setText(R.id.tvPosition, if (pos > 9) pos.toString() else "0$pos")
            .setText(R.id.layoutLeft, item.saddr)
            .setText(R.id.layoutRight, item.eaddr)

        holder.getView<LeftRightTextView>(R.id.lrtTime).setRightText(item.time)

        // maxSpeed is shown as received, followed by the speed unit.
        holder.getView<LeftRightTextView>(R.id.lrtMaxSpeed).setRightText("${item.maxSpeed} ${UnitStrings.speedUnit}")
        // Same formula as ZenteTroInfoActivity: 1800 and 600 give 10.80, and a zero in either value
        // gives "0". ar_AE is formatted in Locale.ENGLISH.
        holder.getView<LeftRightTextView>(R.id.lrtAvgSpeed).setRightText(
            "${
                if (item.moveSeconds == 0 || item.mile == 0) "0" else
                    String.format(if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f", (item.mile * 3.6 / (item.moveSeconds * 1.0f)))
            } ${UnitStrings.speedUnit}")

        // moveSeconds is also the divisor above, so one field drives both the duration and the
        // average speed.
        holder.getView<LeftRightTextView>(R.id.lrtDuration).setRightText(DateTimeUtil.instance.formatDuration(item.moveSeconds))

        // mile is divided by 1000 and shown with two decimals: 2500 gives "2.50". Like the average
        // speed, ar_AE is formatted in Locale.ENGLISH and other languages in the default locale.
        holder.getView<LeftRightTextView>(R.id.lrtMileage).setRightText("${String.format(if (LanguageManager.currentCode == "ar_AE")
                    Locale.ENGLISH else Locale.getDefault(), "%.2f", item.mile / 1000f)} ${UnitStrings.distanceUnit}")
    }

}
