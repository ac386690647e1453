/*
 * Binds one OilDay per list row: serial number, day, team, up and down counts with totals, and
 * distance. The up and down rows are enabled and marked only when their count is above zero. Child
 * clicks on the content, down and up rows are registered for the adapter's child click listener.
 */
package com.qc31.gd_gps.ui.main.sensor.tdemp

import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.OilDay

class TempInfoAdapter(val teamName: String) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_temp_info) {
    init {
        addChildClickViewIds(R.id.mContent, R.id.mDown, R.id.mUp)
    }

    val times: String by lazy { context.getString(R.string.hours) }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be OilDay; any other type throws ClassCastException.
        val fuelData = item as OilDay
        // layoutPosition counts from zero, so the third row shows 03 and the twelfth shows 12.
        val position = holder.layoutPosition + 1
        // serial number padded to two digits
        holder.setText(R.id.mNo, if (position < 10) "0$position" else position.toString())
        holder.getView<LeftRightTextView>(R.id.mDay)
            .setRightText(fuelData.day)
        holder.getView<LeftRightTextView>(R.id.mTeam).setRightText(teamName)
        val upDisc  = fuelData.upTimes.toString() + times + "  " + fuelData.upTotal + unit
        holder.getView<LeftRightTextView>(R.id.mUp)
            .apply {
                setRightText(upDisc)
                updateRightDrawable(fuelData.upTimes>0)
                isEnabled = fuelData.upTimes>0
            }
        holder.getView<LeftRightTextView>(R.id.mDown).apply {
            val downDisc  = fuelData.downTimes.toString() + times + "  " + fuelData.downTotal + unit
            setRightText(downDisc)
            updateRightDrawable(fuelData.downTimes>0)
            isEnabled = fuelData.downTimes>0
        }

        val mileDisc = if (fuelData.mile > 1000) {
            fuelData.mileKm.toString() + " " + UnitStrings.kmUnit
        } else {
            fuelData.mile.toString() + " " + UnitStrings.meterUnit
        }
        holder.getView<LeftRightTextView>(R.id.mMile).setRightText(mileDisc)
    }

    /**
     * Appended after the up and down totals; it stays empty until set.
     */
    var unit: String = ""

    /** Decimal places of the type's values, as text (StatsType.precision). */
    var precision: String = ""

}
