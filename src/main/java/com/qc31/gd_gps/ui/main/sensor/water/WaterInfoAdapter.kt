/*
 * Binds each OilDay row of a sensor day list: a two-digit row number from the holder position, the
 * date, up and down totals with the adapter's unit, an up-times count and a mileage text. The host
 * sets unit before rows bind, and clicks on the detail and right views go to the adapter's
 * child-click listener.
 */
package com.qc31.gd_gps.ui.main.sensor.water

import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.OilDay

class WaterInfoAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_sensor_oil_info) {
    var unit: String = ""
    /** Decimal places of the type's values, as text (StatsType.precision). */
    var precision: String = ""

    init {
        addChildClickViewIds(R.id.detail, R.id.right)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as OilDay
        // layoutPosition is zero-based, so row 0 shows "01", row 8 shows "09" and row 9 shows
        // "10".
        val position = holder.layoutPosition + 1
        val dayPrex = if (position < 10) {
            "0$position"
        } else {
            position.toString()
        }
        // Above 1000 the mileKm value is shown with the km unit, otherwise the metres with the m unit.
        val mile = if (item.mile > 1000) {
            "${item.mileKm} ${UnitStrings.b}"
        } else {
            "${item.mile.toInt()} ${UnitStrings.c}"
        }

        holder.setText(R.id.id, dayPrex)
        val day = holder.getView<LeftRightTextView>(R.id.date)
        day.setRightText(item.day)
        val on = holder.getView<LeftRightTextView>(R.id.on)
        on.setRightText("${item.upTotal} $unit")
        val up = holder.getView<LeftRightTextView>(R.id.right).apply {
            // The drawable state follows whether any up events exist, so a zero count shows the
            // other state.
            updateRightDrawable(item.upTimes > 0)
            setRightText("${item.upTimes} ${this@WaterInfoAdapter.context.getString(R.string.times)}")
        }
        val down = holder.getView<LeftRightTextView>(R.id.down).apply {
            setRightText("${item.downTotal}  $unit")
        }
        val mileView = holder.getView<LeftRightTextView>(R.id.mile).apply {
            setRightText(mile)
        }
    }
}
