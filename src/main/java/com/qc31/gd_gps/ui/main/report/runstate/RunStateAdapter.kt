/*
 * Fills item_run_state for each ZenteTroState of the driving-state report. Each row shows a
 * number, the start and end addresses and times, the distance, a state label chosen from the type
 * code, the formatted duration, and the alarm name and region. A null alarm name or region shows
 * as empty text.
 */
package com.qc31.gd_gps.ui.main.report.runstate

import app.AppContext
import app.dispatch.StringUtils
import app.locale.LanguageManager
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.ZenteTroState
import java.util.Locale

class RunStateAdapter : BaseQuickAdapter<ZenteTroState, BaseViewHolder>(R.layout.item_run_state) {

    override fun convert(holder: BaseViewHolder, item: ZenteTroState) {
        item.also {  state ->
            val p = holder.layoutPosition + 1
            // Numbers below 10 get a leading zero: p = 7 shows "07", p = 12 shows "12".
            holder.setText(R.id.tv_index, if (p > 9) p.toString() else StringUtils.concatInt("0", p))
                .setText(R.id.tv_start, state.saddr)
                .setText(R.id.tv_end, state.eaddr)
                .getView<LeftRightTextView>(R.id.tv_start_time)
                .setRightText(state.stime)
            holder.getView<LeftRightTextView>(R.id.tv_end_time)
                .setRightText(state.etime)
            holder.getView<LeftRightTextView>(R.id.tv_mileage)
                .setRightText("${String.format(if (LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f", state.mile/1000.0)} ${UnitStrings.distanceUnit}")
            holder.getView<LeftRightTextView>(R.id.tv_car_state)
                .setRightText(when(state.type) {
                    "1" -> R.string.base_move
                    "2" -> R.string.base_stop
                    "3" -> R.string.base_flame_out
                    else -> R.string.base_crawl
                })
            holder.getView<LeftRightTextView>(R.id.tv_duration)
                .setRightText(AppContext.getDateTimeUtil().formatLongDuration(state.duration.toLong()))
            holder.getView<LeftRightTextView>(R.id.tv_warn_name)
                .setRightText(if (state.alarmName ==null) "" else state.alarmName)
            holder.getView<LeftRightTextView>(R.id.tv_location)
                .setRightText(if (state.region ==null) "" else state.region)
        }
    }
}
