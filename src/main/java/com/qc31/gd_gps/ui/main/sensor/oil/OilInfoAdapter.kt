/*
 * Binds each OilDay in the list to one item row, showing or hiding each statistic by the matching
 * flag in OilInfoFlags. The flags are read on every convert, so flipping a flag and calling
 * notifyDataSetChanged is enough to change which rows appear. Taps on name, up_total and
 * leak_total go to the adapter's child-click listener. The up and leak rows are disabled when
 * their count is zero.
 */
package com.qc31.gd_gps.ui.main.sensor.oil

import android.view.View
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.OilDay

class OilInfoAdapter(private val teamName: String) : BaseQuickAdapter<OilDay, BaseViewHolder>(R.layout.layout_oil_info_item) {

    /**
     * Public and empty by default; it follows a space after downTotal, idlingTotal and runBy100km,
     * so until it is set those rows show only the number and a space.
     */
    var unitText = ""

    /**
     * Read lazily on first bind, when the adapter's context is available.
     */
    private val unit by lazy {
        context.getString(R.string.times)
    }

    init {
        // 注册子控件点击事件
        addChildClickViewIds(
            R.id.name,
            R.id.up_total,
            R.id.leak_total
        )
    }

    override fun convert(holder: BaseViewHolder, item: OilDay) {
        // Pads positions below nine to two digits: position 0 shows "01", position 9 shows "10"
        // and position 99 shows "100".
        holder.setText(R.id.tv_index, if (holder.layoutPosition+1 < 10) "0${holder.layoutPosition+1}" else "${holder.layoutPosition+1}")
        val upTotal = holder.getView<LeftRightTextView>(R.id.up_total)
        // Each row sets its visibility in both branches because holders are reused; a row hidden
        // for one item must be shown again for the next.
        if (OilInfoFlags.showUp) {
            upTotal.visibility = View.VISIBLE
            upTotal.setRightText("${item.upTimes}$unit  ${item.upTotal}${item.unit}")
            upTotal.updateRightDrawable(item.upTimes > 0)
            // A row with a zero count is disabled, so it can't be tapped.
            upTotal.isEnabled = item.upTimes > 0
        } else upTotal.visibility = View.GONE
        val leakTotal = holder.getView<LeftRightTextView>(R.id.leak_total)
        if (OilInfoFlags.showLeak) {
            leakTotal.visibility = View.VISIBLE
            leakTotal.setRightText("${item.leakTimes}$unit  ${item.leakTotal}${item.unit}")
            leakTotal.updateRightDrawable(item.leakTimes > 0)
            leakTotal.isEnabled = item.leakTimes > 0
        } else leakTotal.visibility = View.GONE
        val name = holder.getView<LeftRightTextView>(R.id.day)
        if (OilInfoFlags.showDay) {
            name.visibility = View.VISIBLE
            name.setRightText(item.day)
        } else name.visibility = View.GONE
        val team = holder.getView<LeftRightTextView>(R.id.team)
        if (OilInfoFlags.showTeam) {
            team.visibility = View.VISIBLE
            team.setRightText(teamName)
        } else team.visibility = View.GONE
        val runningTime = holder.getView<LeftRightTextView>(R.id.running_time)
        if (OilInfoFlags.showRunTotal) {
            runningTime.visibility = View.VISIBLE
            runningTime.setRightText("${item.runTotal}${item.unit}")
        } else runningTime.visibility = View.GONE
        val downTotal = holder.getView<LeftRightTextView>(R.id.down_total)
        if (OilInfoFlags.showDown) {
            downTotal.visibility = View.VISIBLE
            downTotal.setRightText("${item.downTotal} $unitText")
        } else downTotal.visibility = View.GONE
        val idlingTotal = holder.getView<LeftRightTextView>(R.id.idling_total)
        if (OilInfoFlags.showIdling) {
            idlingTotal.visibility = View.VISIBLE
            idlingTotal.setRightText("${item.idlingTotal} $unitText")
        } else idlingTotal.visibility = View.GONE
        val mile = holder.getView<LeftRightTextView>(R.id.mile)
        if (OilInfoFlags.showMile) {
            mile.visibility = View.VISIBLE
            // The threshold is strict: a mile of 1000 stays in metres, while 1001 switches to
            // mileKm with the km unit.
            mile.setRightText(
                if (item.mile > 1000) "${item.mileKm} ${UnitStrings.kmUnit}"
                else "${item.mile} ${UnitStrings.meterUnit}"
            )
        } else mile.visibility = View.GONE
        val totalBy100km = holder.getView<LeftRightTextView>(R.id.total_by100km)
        if (OilInfoFlags.showTotalBy100km) {
            totalBy100km.visibility = View.VISIBLE
            totalBy100km.setRightText("${item.totalBy100km}${item.unit}")
        } else totalBy100km.visibility = View.GONE
        val runBy100km = holder.getView<LeftRightTextView>(R.id.run_by100km)
        if (OilInfoFlags.showRunBy100km) {
            runBy100km.visibility = View.VISIBLE
            runBy100km.setRightText("${item.runBy100km} $unitText")
        } else runBy100km.visibility = View.GONE
    }

}
