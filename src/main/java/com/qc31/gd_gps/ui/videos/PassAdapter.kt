/*
 * Binds each KeyValue row by writing only its value into passView; the key is not displayed.
 */
package com.qc31.gd_gps.ui.videos

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.KeyValue

class PassAdapter : BaseQuickAdapter<KeyValue, BaseViewHolder>(R.layout.item_pass) {

    override fun convert(holder: BaseViewHolder, item: KeyValue) {
        holder.setText(R.id.passView, item.value)
    }
}
