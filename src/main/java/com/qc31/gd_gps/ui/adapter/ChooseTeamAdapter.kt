/*
 * Lists teams with their car counts and a bind_car toggle whose taps are reported as child clicks.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamInfo

class ChooseTeamAdapter:BaseQuickAdapter<TeamInfo,BaseViewHolder>(R.layout.item_choose_team_car,null) {

    init {
        addChildClickViewIds(R.id.bind_car)
    }
    /**
     * When true, every row's toggle shows as selected regardless of its count. Setting it does not
     * redraw the list.
     */
    var allSelected = false
    override fun convert(holder:BaseViewHolder, item:TeamInfo) {
        // Example: a team "North" with carNum 3 shows "North (3)".
        val resultStr = "${item.teamName} (${item.carNum})"
        holder.setText(R.id.device_name, resultStr)
        holder.setImageResource(R.id.icon_team, R.mipmap.icon_team)
        val textView = holder.getView<TextView>(R.id.bind_car)
        textView.isVisible = true
        if (allSelected) {
            textView.isSelected = true
        } else {
            // Otherwise a team shows as selected only when it has at least one car.
            textView.isSelected = item.carNum > 0
        }
    }
}
