/*
 * Shows each string as a plain name cell.
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

class TempDampTypeAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_temp_dam_type) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.name, item)
    }
}
