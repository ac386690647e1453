/*
 * Adapter for the row of region titles. It hides the divider before the first row and colours the
 * row at selectedPosition differently from the rest.
 */
package com.qc31.gd_gps.ui.main.report.region

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Region

class TitleAdapter : BaseQuickAdapter<Region, BaseViewHolder>(R.layout.item_region_title) {
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: Region) {
        holder.setGone(R.id.lineView, holder.layoutPosition == 0)
        val itemTextView = holder.getView<TextView>(R.id.itemTextView)
        // Both branches set a colour because recycled holders keep the old one. A change to
        // selectedPosition only shows once the rows are rebound.
        if (selectedPosition == holder.layoutPosition) {
            itemTextView.setTextColor(context.resources.getColor(R.color.color_daf7979))
        }else{
            itemTextView.setTextColor(context.resources.getColor(R.color.color_333333))
        }
        holder.setText(R.id.itemTextView, item.name)
    }
}
