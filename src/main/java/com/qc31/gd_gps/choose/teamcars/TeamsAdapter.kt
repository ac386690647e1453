/*
 * Binds team entries to item_choose_car rows showing the folder icon, the team name with carNum,
 * and a visible tv_choose_all view whose clicks are reported as child clicks.
 */
package com.qc31.gd_gps.choose.teamcars

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamsAndCars

class TeamsAdapter : BaseQuickAdapter<TeamsAndCars, BaseViewHolder>
    (R.layout.item_choose_car) {

    /**
     * Picks the rule for the tv_choose_all selected state; it is read in convert, so a change only
     * shows on rows bound afterwards.
     */
    var showAuth = false

    init {
        addChildClickViewIds(R.id.tv_choose_all)
    }

    override fun convert(holder: BaseViewHolder, item: TeamsAndCars) {
        val teamTv = holder.getView<TextView>(R.id.tv_choose)
        teamTv.text = "${item.teamName} (${item.carNum})"

        holder.setImageResource(R.id.iv_car, R.mipmap.folder_ic_close)
        val chooseTv = holder.getView<TextView>(R.id.tv_choose_all)
        chooseTv.visibility = View.VISIBLE
        // With showAuth, the view is selected for authorized teams; otherwise it is selected when
        // the team has at least one car, so carNum 0 leaves it unselected.
        if (showAuth) {
            chooseTv.isSelected = !item.noAuth
        } else chooseTv.isSelected = item.carNum > 0
        teamTv.isSelected = item.noAuth
    }
}
