/*
 * Binds AlarmSub items into a large layout for view type 1 or a small layout for type 2. Each row
 * shows the item's name, and its text view is marked selected when the item is chosen. Items must
 * report type 1 or 2 to get one of these layouts.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmSub

/**
 * Passing null starts the adapter with no data; items are supplied later through the adapter's
 * list setters.
 */
class AlarmTypeAdapter2 : BaseMultiItemQuickAdapter<AlarmSub,BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.tracinglib_gd_item_alarm_subtype_large);
        addItemType(2, R.layout.tracinglib_gd_item_alarm_subtype_small);
    }

    override fun convert(holder: BaseViewHolder, item: AlarmSub) {
        // getDefItemViewType reads the type of the item at this position, so the branch matches
        // the layout registered in init. The two branches differ only in the view id they look up.
        val type: Int = getDefItemViewType(holder.layoutPosition)
        when (type) {
            1 -> {
                val textView = holder.getView<TextView>(R.id.tracinglib_gd_tv_type_large)
                textView.text = item.name
                textView.isSelected = item.isChoose
            }
            2 -> {
                val textView = holder.getView<TextView>(R.id.tracinglib_gd_tv_type_small)
                textView.text = item.name
                textView.isSelected = item.isChoose
            }
        }
    }

}
