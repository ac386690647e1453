/*
 * Binds each TempData row with its 1-based position and its time, and hides the min and avg
 * columns.
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TempData

class TempAdapter(layoutResId: Int, list: MutableList<Any>? = null) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, list) {
    var unit = ""

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as TempData
        holder.getView<TextView>(R.id.duration).run {
            // Numbering starts at 1, so position 0 shows "1".
            text = "${holder.layoutPosition + 1}"
        }
        holder.getView<TextView>(R.id.time).run {
            text = item.time
        }

        holder.getView<TextView>(R.id.min).visibility = View.GONE
        holder.getView<TextView>(R.id.avg).visibility = View.GONE
    }
}
