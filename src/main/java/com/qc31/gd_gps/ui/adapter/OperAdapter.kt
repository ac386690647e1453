/*
 * Binds Int items into a five-column grid of cells, hides the divider after the last cell of each
 * row and sets each cell's selected state.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

class OperAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_seat_num, null) {
    val selectedInverted = true
    val spanCount = 5
    val highlightPosition = 1

    override fun convert(holder: BaseViewHolder, item: Any) {
        val seatNum = item as Int
        val tvNum = holder.getView<TextView>(R.id.tvNum)
        tvNum.setText(seatNum)
        val layoutPosition = holder.layoutPosition
        // Hide the divider after the last item of each row.
        holder.setGone(R.id.viewLine, (layoutPosition + 1) % spanCount == 0)

        // With selectedInverted true, position 1 gets !true, so it ends up unselected like every
        // other cell.
        if (layoutPosition == highlightPosition) {
            tvNum.isSelected = !selectedInverted
        } else {
            tvNum.isSelected = false
        }
    }
}
