/*
 * Binds each PoiInfo to an item_checked row, showing its name beside a fixed map-dot icon and
 * marking the name view selected when the item is checked.
 */
package com.qc31.gd_gps.ui.main.monitor.region

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.PoiInfo

class PoiAdapter : BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_checked) {
    override fun convert(holder: BaseViewHolder, item: PoiInfo) {
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        holder.setImageResource(R.id.iv_icon,R.mipmap.ico_mapdot)
        tv_name.text = item.name
        tv_name.isSelected = item.isChecked
    }
}
