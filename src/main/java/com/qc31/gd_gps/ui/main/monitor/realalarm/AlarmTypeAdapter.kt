/*
 * Shows AlarmSub items in two row types. Type 1 uses item_alarm_type and binds its title view;
 * type 2 uses item_alarm_type_child and binds its subtitle view. Each bind sets the name and sets
 * isSelected from isChoose, so the chosen state drives the view's selected look.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmSub

class AlarmTypeAdapter : BaseMultiItemQuickAdapter<AlarmSub, BaseViewHolder>() {

    init {

        addItemType(1, R.layout.item_alarm_type)
        addItemType(2, R.layout.item_alarm_type_child)
    }

    override fun convert(helper: BaseViewHolder, item: AlarmSub) {
        // The row type is looked up by position, so it must be one of the types added in init; any
        // other type binds nothing.
        when (getDefItemViewType(helper.layoutPosition)) {
            1 -> {
                val view = helper.getView<TextView>(R.id.title)


                view.text = item.name
                view.isSelected = item.isChoose
            }

            2 -> {
                val view2 = helper.getView<TextView>(R.id.subtitle)


                view2.text = item.name
                view2.isSelected = item.isChoose
            }

        }
    }
}
