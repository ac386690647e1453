/*
 * Binds each record row: its time, then either its mileage or its speed with the matching unit,
 * then a nested grid of that row's sensor values. The activity sets showMile and unit and then
 * calls notifyDataSetChanged, which rebinds every visible row.
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListItem

class TempDampListAdapter : BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.item_temp_dam_list) {
    // 默认显示里程
    var showMile:Boolean = true
    /**
     * Handed to each nested TempDampAdapter when a row is bound.
     */
    var unit: String = ""
    override fun convert(holder: BaseViewHolder, item: ListItem) {
        holder.setText(R.id.time, item.time)
        if (showMile) {
            holder.setText(R.id.mile, item.mile.toString() + " " + UnitStrings.mileUnit)
        }else{
            holder.setText(R.id.mile, item.speed.toString() + " " + UnitStrings.speedUnit)
        }
        val rv: RecyclerView = holder.getView(R.id.detail_list)
        // Clearing the nested adapter keeps a recycled row from showing the values of the row it
        // last held.
        if (item.list.isEmpty()) {
            rv.adapter = null
            return
        }
        // The span count equals the number of values, so they all sit on one line; three values
        // give three columns.
        rv.layoutManager = GridLayoutManager(context, item.list.size)
        // Disabling the nested grid leaves touches to the outer row.
        rv.isEnabled = false
        // Each bind builds a fresh nested adapter with the current unit.
        val adapter = TempDampAdapter(unit)
        adapter.setList(item.list)
        rv.adapter = adapter
    }
}
