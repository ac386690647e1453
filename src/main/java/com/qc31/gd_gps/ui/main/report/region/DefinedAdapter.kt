/*
 * Binds the custom region list. Each row shows a company or team icon chosen from type, a
 * selectable header, the name, and an arrow only for regions that have children. Taps on the
 * header reach the item-child click listener.
 */
package com.qc31.gd_gps.ui.main.report.region

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Region

class DefinedAdapter : BaseQuickAdapter<Region, BaseViewHolder>(R.layout.item_defined) {
    init {
        addChildClickViewIds(R.id.mImageHeader)
    }

    override fun convert(holder: BaseViewHolder, item: Region) {
        item.apply {
            holder.getView<ImageView>(R.id.mImageType).apply {
                // Only type "0" shows the company icon. Any other value, including null, shows the
                // team icon.
                if (item.type == "0") setImageResource(R.mipmap.ic_company)
                else setImageResource(R.mipmap.ic_team)
            }
            // The header's selected state mirrors isChoose, so a change only appears after the row
            // is rebound.
            holder.getView<ImageView>(R.id.mImageHeader).isSelected = this@apply.isChoose
            // The arrow is hidden only when child is null, so a region with an empty child list
            // still shows it.
            holder.setGone(R.id.mImageArrow, this@apply.child == null)
            holder.setText(R.id.mTextDefined, this@apply.name)
        }
    }
}
