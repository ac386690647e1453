/*
 * Binds one `StopStatis` per row: a zero-padded index, name, plate, total count with its unit, and
 * duration.
 */
package com.qc31.gd_gps.ui.main.report.stopcar

import android.annotation.SuppressLint
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.StopStatis

class StopStatisAdapter: BaseQuickAdapter<StopStatis, BaseViewHolder>(R.layout.layout_item_report_stop) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: StopStatis) {
        // This list has no header, so layoutPosition starts at 0 and one is added for display.
        val position = holder.layoutPosition + 1
        // Pads single digits: position 7 shows "07", while 12 shows "12".
        holder.setText(R.id.tv_num , if (position < 10) "0$position" else position.toString())
        (holder.getView<LeftRightTextView>(R.id.lr_name)).setRightText(item.name)
        (holder.getView<LeftRightTextView>(R.id.lr_plate)).setRightText(item.plate)
        (holder.getView<LeftRightTextView>(R.id.lr_total)).apply {
            setLeftTitle(R.string.total_times)
            // For example, a total of 5 shows "5 " followed by `UnitStrings.countUnit`.
            setRightText("${item.total} ${UnitStrings.countUnit}")
        }
        (holder.getView<LeftRightTextView>(R.id.lr_duration)).setRightText(item.duration)
    }

    init {
        // Taps on `text5` are reported through the adapter's child-click callback instead of the
        // item click.
        addChildClickViewIds(R.id.text5)
    }
}
