/*
 * Binds language rows and marks a single row as chosen by comparing its layout position with
 * selectedPosition.
 */
package com.qc31.gd_gps.ui.main.menu

import android.widget.ImageView
import android.widget.TextView
import app.locale.LanguageInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

class LanguageAdapter : BaseQuickAdapter<LanguageInfo, BaseViewHolder>(R.layout.item_language) {

    /**
     * Changing this value does not refresh rows by itself; the adapter has to be notified before
     * existing rows rebind.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: LanguageInfo) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvDesc = holder.getView<TextView>(R.id.tv_deNc)
        val ivCheck = holder.getView<ImageView>(R.id.iv_result)
        tvDesc.setText(item.desc)
        tvName.text = item.trans
        val isSelected = holder.layoutPosition == selectedPosition

        // The description is hidden on the selected row and shown on all others. With
        // selectedPosition 1, only row 1 loses its description.
        holder.setGone(R.id.tv_deNc, isSelected)

        tvName.isSelected = isSelected
        tvDesc.isSelected = isSelected
        ivCheck.isSelected = isSelected
    }

}
