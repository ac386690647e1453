/*
 * Renders one row per day of fuel statistics: a two-digit row number, refuel and leak counts with
 * their totals, and running, idle, consumption-per-100 km and mileage figures. The refuel and leak
 * lines are enabled only when their counts are above zero. teamName is shown on every row. unit is
 * set from outside and labels some figures, while others use each item's own unit.
 */
package com.qc31.gd_gps.ui.main.sensor.recent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.OilDay
import app.util2.UnitStrings

class RecentOilInfoAdapter(val teamName:String ): BaseQuickAdapter<OilDay, BaseViewHolder>(R.layout.layout_item_recent_oil_info){

    /**
     * This labels downTotal, idlingTotal and runBy100km. It stays empty, so those figures show
     * with no unit, until a caller sets it.
     */
    var unit = ""
    private val km by lazy { context.getString(R.string.mile_km) }
    private val meter by lazy { context.getString(R.string.meter_un) }
    private val times by lazy { context.getString(R.string.times) }

    init {
        // Clicks on the whole row and on the refuel and leak lines go to the adapter's child click
        // listener, but a line disabled in convert does not respond to clicks.
        addChildClickViewIds(R.id.clOilInfo,R.id.ltrlOnlyOilUp,R.id.ltrlOnlyOilDown)
    }

    override fun convert(holder: BaseViewHolder, item: OilDay) {
        // layoutPosition starts at 0 and is shifted by one, so position 8 shows "09" and position
        // 9 shows "10".
        val index = holder.layoutPosition + 1
        holder.setText(
            R.id.tvIdx,
            if(index < 10) "0$index" else index.toString()
        )
            .getView<LeftRightTextView>(R.id.ltrlOnlyOilUp).run {
                // Each run block ends in an assignment and returns Unit. The following let
                // discards that value and fetches the next view, so the chain only puts the blocks
                // in order.
                rightText = "${item.upTimes}$times  ${item.upTotal}${item.unit}"
                // With zero refuels the line shows "0" with no right drawable and is disabled, so
                // it cannot be tapped.
                updateRightDrawable(item.upTimes > 0)
                isEnabled = item.upTimes > 0
            }
            .let { holder.getView<LeftRightTextView>(R.id.ltrlOnlyOilDown) }
            .run {
                rightText = "${item.leakTimes}$times  ${item.leakTotal}${item.unit}"
                updateRightDrawable(item.leakTimes > 0)
                isEnabled = item.leakTimes > 0
            }
            .let { holder.getView<LeftRightTextView>(R.id.ltrlOnlyOilFlameout) }
            .run {
            // Only values above 1000 switch to kilometres: a mile of 1500.0 shows mileKm with
            // kmUnit, while exactly 1000.0 still shows metres.
            val mile = if(item.mile > 1000.0f) {
                // 公里单位
                "${item.mileKm} ${UnitStrings.kmUnit}"
            } else {
                // 米单位
                "${item.mile} ${UnitStrings.meterUnit}"
            }
            rightText = teamName
                holder.getView<LeftRightTextView>(R.id. ltrlOnlyOilFactoryFlameout).rightText = "${item.runTotal}${item.unit}"
                holder.getView<LeftRightTextView>(R.id. ltrlOnlyOilMileFactory).rightText = item.day.orEmpty()
                holder.getView<LeftRightTextView>(R.id. ltrlOnlyOilFeeding).rightText = "${item.downTotal} $unit"
                holder.getView<LeftRightTextView>(R.id. ltrlOnlyOILIdle).rightText = "${item.idlingTotal} $unit"
                holder.getView<LeftRightTextView>(R.id. ltrlOnlyOilMile).rightText = mile
                holder.getView<LeftRightTextView>(R.id. ltrlOnlyOilFuelFactory).rightText = "${item.totalBy100km}${item.unit}"
                holder.getView<LeftRightTextView>(R.id. ltrlOnlyOilFeedingIdle).rightText = "${item.runBy100km} $unit"
            }
    }
}
