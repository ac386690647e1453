/*
 * Binds each TmnManager row to its key, SIM card and terminal number, and shows its isChoose flag
 * as the selected state of the check image; the activity flips isChoose and notifies to redraw.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager

/**
 * 功能描述：终端批量删除适配器
 */
class DeleteTmnAdapter : BaseQuickAdapter<TmnManager, BaseViewHolder>(R.layout.layout_item_delete_tmn) {

    override fun convert(holder: BaseViewHolder, item: TmnManager) {
        holder.setText(R.id.tv_tmn_key, item.tmnKey)
            .setText(R.id.tv_sim_card, item.simCard)
            .setText(R.id.tv_tmn_no, item.tmnNo)

        holder.getView<ImageView>(R.id.iv_select).isSelected = item.isChoose
    }

}
