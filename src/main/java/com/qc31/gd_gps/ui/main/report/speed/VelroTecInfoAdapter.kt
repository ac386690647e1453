/*
 * Fills one summary row per item in the speed statistics list: a padded position, the plate, the
 * team name, the first and last times and addresses, and a count with its unit.
 * VelroTecInfoActivity supplies the list and the item-click handler.
 */
package com.qc31.gd_gps.ui.main.report.speed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.VelroTec
import app.util2.UnitStrings

class VelroTecInfoAdapter :
    BaseQuickAdapter<VelroTec, BaseViewHolder>(R.layout.item_report_speed_statis_info) {

    init {
        // Registers llContainer with the library so taps on it are also reported to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.llContainer)
    }

    override fun convert(holder: BaseViewHolder, item: VelroTec) {
        // Uses the same one-based, zero-padded numbering as the detail rows, so position 4 shows
        // "05".
        val displayPos = holder.layoutPosition.inc().let { if (it < 10) "0$it" else "$it" }
        holder.setText(R.id.tvPos, displayPos)

        holder.getView<LeftRightTextView>(R.id.lrPlate).setRightText(item.plate)
        holder.getView<LeftRightTextView>(R.id.lrTeam).setRightText(item.name)
        holder.getView<LeftRightTextView>(R.id.lrFirstTime).setRightText(item.firstTime)
        holder.getView<LeftRightTextView>(R.id.lrLastTime).setRightText(item.lastTime)
        // total with a spaced unit: 3 shows as "3 " followed by timesUnit.
        holder.getView<LeftRightTextView>(R.id.lrTotal).setRightText("${item.total} " + UnitStrings.timesUnit)
        holder.setText(R.id.tvFirstAddr, item.firstAddr)
        holder.setText(R.id.tvLastAddr, item.lastAddr)
    }
}
