/*
 * Binds per-day mileage rows showing an index, a name and the distance followed by the current
 * unit string.
 */
package com.qc31.gd_gps.ui.adapter

import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.DayMile.MileInfo

class DayMileAdapter :
    BaseQuickAdapter<MileInfo, BaseViewHolder>(R.layout.item_day_mile, null) {
    override fun convert(holder: BaseViewHolder, item: MileInfo) {
        // The index is the 0-based position, so the first row shows "0". The mileage is followed
        // by a space and then UnitStrings.mileUnit.
        holder.setText(R.id.idx_day,holder.layoutPosition.toString())
            .setText(R.id.day_name, item.name)
            .setText(R.id.item_info,item.mile.toString()+ " "+ UnitStrings.mileUnit)
    }
}
