/*
 * Binds the left-hand list of admin areas and draws the row at selectedPosition as selected. Its
 * two neighbours get their own backgrounds, so the selected row looks joined to the rows around
 * it.
 */
package com.qc31.gd_gps.ui.main.report.region

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Admin

class AdminLeftAdapter : BaseQuickAdapter<Admin, BaseViewHolder>(R.layout.item_admin_left) {
    /**
     * Rows read this value only when they are bound. After changing it, rebind the old and new
     * selected rows and the row on each side of them.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: Admin) {
        item.apply {
            holder.getView<TextView>(R.id.mTextLeft).apply {
                // layoutPosition is the row's place in the current layout, so the check follows
                // rows as they move.
                val selected = selectedPosition == holder.layoutPosition
                holder.setVisible(R.id.mImageIndicator, selected)
                text = item.name
                isSelected = selected

                // With selectedPosition 2, row 3 gets the bottom background and row 1 gets the top
                // one. Every other row gets the centre one, including the selected row.
                if (selectedPosition == holder.layoutPosition - 1) setBackgroundResource(R.drawable.admin_bottom_bg)
                else if (selectedPosition == holder.layoutPosition + 1) setBackgroundResource(R.drawable.admin_top_bg)
                else setBackgroundResource(R.drawable.admin_center_bg)
            }
        }
    }
}
