/*
 * Binds each TmnManager row with its key, SIM card and number, and marks the row whose position
 * equals selectedPosition.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager

class ChooseTmnAdapter : BaseQuickAdapter<TmnManager, BaseViewHolder>(R.layout.item_choose_tmn) {

    /**
     * A value of -1 marks no selection. Changing it redraws only the rows the adapter binds again.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: TmnManager) {
        holder.setText(R.id.tv_tmn_key, item.tmnKey)
                .setText(R.id.tv_sim_card, item.simCard)
                .setText(R.id.tv_tmn_no, item.tmnNo)
        holder.getView<ImageView>(R.id.cb).isSelected = holder.layoutPosition == selectedPosition
    }

}
