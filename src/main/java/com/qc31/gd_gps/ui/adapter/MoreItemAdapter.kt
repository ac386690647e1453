package com.qc31.gd_gps.ui.adapter

import app.di.ViewUtils
import app.util2.MenuManager
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuNo

class MoreItemAdapter(layoutResId: Int, data: MutableList<MenuNo>?) :
    BaseQuickAdapter<MenuNo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: MenuNo) {
        // The layout's menu_title line belongs to the chosen grid (ChooseItemAdapter); here the title is tvTitle.
        holder.setGone(R.id.menu_title, true)
        // If no config is found for the key, nothing in the cell is updated, including the red
        // marker.
        val cfg = MenuManager.findMenuConfig(item.key)
        cfg?.let {
            // A remote icon link takes precedence over the bundled icon resource.
            if (it.iconLink.isNotEmpty()) {
                holder.setText(R.id.tvTitle, it.title)
                ViewUtils.loadUrlWithPlaceholder(
                    holder.getView<ImageView>(R.id.ivLogo),
                    context,
                    it.iconLink,
                    R.drawable.ic_def_more
                )
            } else {
                holder.setText(R.id.tvTitle, it.titleId)
                holder.setImageResource(R.id.ivLogo, it.icon)
            }
            // The red marker shows only for items whose isChoose is false.
            holder.setVisible(R.id.ivRed, !item.isChoose)
        }
    }
}
