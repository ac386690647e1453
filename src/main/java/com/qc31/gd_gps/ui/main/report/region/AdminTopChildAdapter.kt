/*
 * Binds the flowing row of child areas at the top, with each name shown selected according to its
 * isChoose flag.
 */
package com.qc31.gd_gps.ui.main.report.region

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Admin

/**
 * It binds the same layout and fields as AdminChildAdapter but is a separate adapter with its own
 * click listener.
 */
class AdminTopChildAdapter : BaseQuickAdapter<Admin, BaseViewHolder>(R.layout.item_admin_child) {
    override fun convert(holder: BaseViewHolder, item: Admin) {
        item.apply {
            holder.getView<TextView>(R.id.mTextView).apply {
                isSelected = item.isChoose
                text = item.name
            }
        }
    }
}
