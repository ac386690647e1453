/*
 * Fills one detail row per tilt record: a two-digit sequence number, start and end times, a state
 * label, a formatted duration and the two addresses. The state code is mapped to a localized
 * label, and a null duration or address gets a default, so no row is left with stale text.
 */
package com.qc31.gd_gps.ui.main.sensor.rennomex

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.RennoMexInfo
import app.util2.DateTimeUtil

class RennoMexAdapter : BaseQuickAdapter<RennoMexInfo, BaseViewHolder>(R.layout.item_fwd_rev_child_page) {


    override fun convert(holder: BaseViewHolder, item: RennoMexInfo) {
        // layoutPosition counts the header view that RennoMexInfoActivity adds, so the first
        // record shows 01, not 00.
        val position = holder.layoutPosition
        // Only positions below 10 get a leading zero: 5 gives "05", 10 gives "10".
        val num = if (position > 9) "$position" else "0$position"
        holder.getView<TextView>(R.id.numTxt).text = num

        holder.getView<LeftRightTextView>(R.id.startTimeTxt).setRightText(item.stime)
        holder.getView<LeftRightTextView>(R.id.endTimeTxt).setRightText(item.etime)
        // Codes 00, 01 and 02 map to forward tilt, backward tilt and level; any other code is
        // shown as it came.
        val state = item.state
        holder.getView<LeftRightTextView>(R.id.stateTxt)
            .setRightText(
                when (state) {
                    "00" -> context.getString(R.string.forward_tilt)
                    "01" -> context.getString(R.string.backward_tilt)
                    "02" -> context.getString(R.string.level)
                    else -> state
                }
            )
        // A null duration is formatted as 0.
        val dura = item.duration ?: 0
        holder.getView<LeftRightTextView>(R.id.durationTxt)
            .setRightText(DateTimeUtil.instance.formatDuration(dura))
        // Null addresses show as empty text, so a reused row keeps no address from its earlier
        // record.
        holder.setText(R.id.startAddrTxt, item.saddr ?: "")
            .setText(R.id.endAddrTxt, item.eaddr ?: "")
    }
}
