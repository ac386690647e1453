/*
 * Shows a palette of color strings, painting each row's panel with the parsed color and showing a
 * check mark only on the row at selectedPosition.
 */
package com.qc31.gd_gps.color

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

class ColorAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_color) {

    /**
     * Starts at the first row. convert compares it with layoutPosition, so the affected rows must
     * be rebound after a change for the mark to move.
     */
    var selectedPosition = defaultIndex

    override fun convert(holder: BaseViewHolder, item: String) {
        val colorPanel = holder.getView<ColorPanelView>(R.id.color_view)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        colorPanel.color = Color.parseColor(item)

        val ivChecked = holder.getView<ImageView>(R.id.iv_checked)
        val showChecked = holder.layoutPosition == selectedPosition
        ivChecked.visibility = if (showChecked) View.VISIBLE else View.GONE
        // Resource 0 clears the image on unchecked rows, so a recycled view does not keep an old
        // check mark.
        ivChecked.setImageResource(if (showChecked) R.mipmap.multiple_ic_selected else 0)
    }

    companion object {
        private const val defaultIndex = 0
    }
}
