/*
 * Binds location status entries as rows with a title and a value.
 */
package com.qc31.gd_gps.ui.adapter

import app.callbacks.GpsColumnConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.LocationStatus

class CarInfoAdapter: BaseQuickAdapter<LocationStatus,BaseViewHolder>(R.layout.item_car_info, null) {
    override fun convert(holder: BaseViewHolder, item: LocationStatus) {
        // car_info_ll is hidden on every bind.
        holder.setGone(R.id.car_info_ll, true)
        // A non-empty name is used as the title. An empty name falls back to the label resource
        // that GpsColumnConfig maps to the entry's key, resolved through the context. The value is
        // shown in either case.
        if (item.name.length > 0) {
            holder.setText(R.id.item_title, item.name)
                .setText(R.id.item_info, item.value)
        } else {
            val titleRes = GpsColumnConfig.getColumnLabelRes(item.key)
            holder.setText(R.id.item_title, context.getString(titleRes))
                .setText(R.id.item_info, item.value)
        }
    }
}
