package com.qc31.gd_gps.ui.main.sensor.weight

import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.OilDay

/**
 * Binds each OilDay row of the weight list: a two-digit row number, the date, up and down counts
 * with their totals, and the mileage. Clicks on the chart, up and down views go to the adapter's
 * child-click listener.
 */
class WeightInfoAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_sensor_oil_info2) {
    companion object {
        const val zeroValue = 0
    }
    var unit: String = ""
    /** Decimal places of the type's values, as text (StatsType.precision). */
    var level: String = ""
    /**
     * The times text is looked up on the first bind and then reused for every row.
     */
    private val timesSuffix by lazy {
        context.getString(R.string.times)
    }

    init {
        addChildClickViewIds(R.id.chart, R.id.weightUp, R.id.weightDown)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as OilDay

        item.run {
            val position = holder.layoutPosition + 1
            // layoutPosition is zero-based, so position 0 shows "01" and position 9 shows "10".
            val dayPrex = if (position < 10) {
                "0$position"
            }else {
                position.toString()
            }
            holder.setText(R.id.id, dayPrex)
            // Above 1000 the value is kilometres; otherwise the raw metre value is shown without
            // truncation, so 850.6 stays 850.6.
            val mile = if (item.mile > 1000) {
                "${item.mileKm} ${UnitStrings.b}"
            } else {
                "${item.mile} ${UnitStrings.c}"
            }
            holder.getView<LeftRightTextView>(R.id.weightDate).setRightText(item.day)
            val up = holder.getView<LeftRightTextView>(R.id.weightUp).apply {
                updateRightDrawable(upTimes > 0)
                // Inside item.run a bare unit would resolve to the item's own field, so the
                // qualifier picks the adapter's unit; 3 events totalling 120 with unit kg read 3,
                // the times text, then "  120 kg".
                setRightText("${upTimes}$timesSuffix  ${upTotal} ${this@WeightInfoAdapter.unit}")
            }
            val down = holder.getView<LeftRightTextView>(R.id.weightDown).apply {
                updateRightDrawable(downTimes > 0)
                setRightText("${downTimes}$timesSuffix  ${downTotal} ${this@WeightInfoAdapter.unit}")
            }
            val mileView = holder.getView<LeftRightTextView>(R.id.weightMile).apply {
                setRightText(mile)
            }
        }
    }
}
