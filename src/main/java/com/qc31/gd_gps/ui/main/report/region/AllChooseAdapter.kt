/*
 * Shows every chosen region as a tag with its name and a delete icon. Taps on the delete icon
 * reach the item-child click listener.
 */
package com.qc31.gd_gps.ui.main.report.region

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseRegion

class AllChooseAdapter : BaseQuickAdapter<ChooseRegion, BaseViewHolder>(R.layout.item_all_choose) {
    init {
        // Only mImageDelete is registered, so taps elsewhere on a tag do not fire the child
        // listener.
        addChildClickViewIds(R.id.mImageDelete)
    }

    override fun convert(holder: BaseViewHolder, item: ChooseRegion) {
        holder.setText(R.id.mTextRegion, item.name)
    }
}
