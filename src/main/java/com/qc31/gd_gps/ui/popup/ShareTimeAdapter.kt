/*
 * Lists share-time options, writing each item's desc into timeView and marking the row at
 * selectedPosition as selected.
 */
package com.qc31.gd_gps.ui.popup

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ShareTime

class ShareTimeAdapter : BaseQuickAdapter<ShareTime, BaseViewHolder>(
    R.layout.item_share_time
) {
    /**
     * Defaults to the first row; a new value shows only after callers refresh the rows.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: ShareTime) {
        val textView = holder.getView<TextView>(R.id.timeView)
        textView.text = item.desc
        textView.isSelected = selectedPosition == holder.layoutPosition
    }
}
