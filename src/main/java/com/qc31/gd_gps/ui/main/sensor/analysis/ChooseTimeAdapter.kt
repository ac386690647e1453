/*
 * Binds the time chips, each labelled from a string resource id. Exactly one chip is highlighted:
 * the one whose layout position equals selectedPosition.
 */
package com.qc31.gd_gps.ui.main.sensor.analysis

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTime

class ChooseTimeAdapter : BaseQuickAdapter<ChooseTime, BaseViewHolder>(R.layout.layout_choose_oil) {
    /**
     * Compared with layoutPosition, which counts header views. With one header at position 0, the
     * default 1 marks the first chip, and -1 marks none.
     */
    var selectedPosition: Int = 1

    /** Clears the chip selection (a range was picked in the popup instead). */
    fun isSelect() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ChooseTime) {
        val textView = holder.getView<TextView>(R.id.timeView)
        textView.setText(item.timeNameId)
        textView.isSelected = selectedPosition == holder.layoutPosition
    }
}
