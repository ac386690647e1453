/*
 * Binds each RegionInfo to an item_checked row, picking its icon from the shape code and marking
 * the name selected when checked.
 */
package com.qc31.gd_gps.ui.main.monitor.region

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RegionInfo

class RegionAdapter : BaseQuickAdapter<RegionInfo, BaseViewHolder>(R.layout.item_checked) {
    override fun convert(holder: BaseViewHolder, item: RegionInfo) {
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        // Codes "1", "2" and "3" give round, rectangle and polygon icons, and any other value
        // gives the map dot; a null shape throws here because of the !!.
        val iconRes = when(item.shape!!){
            "1" -> R.mipmap.ico_shape_round
            "2" -> R.mipmap.ico_shape_rect
            "3" -> R.mipmap.ico_shape_poly
            else -> R.mipmap.ico_mapdot
        }
        holder.setImageResource(R.id.iv_icon,iconRes)
        tv_name.text = item.name
        tv_name.isSelected = item.isChecked
    }
}
