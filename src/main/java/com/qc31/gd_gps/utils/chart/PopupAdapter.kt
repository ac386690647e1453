/*
 * Shows each marker line as one chart_popup_item row, casting every item to String into contentTv,
 * so items must be strings.
 */
package com.qc31.gd_gps.utils.chart

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

class PopupAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.chart_popup_item) {


    override fun convert(holder: BaseViewHolder, item: Any) {
        holder.setText(R.id.contentTv, item as String)
    }
}
