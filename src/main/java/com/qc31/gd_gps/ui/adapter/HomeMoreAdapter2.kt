/*
 * Shows a mixed list of two item kinds in one layout. MenuInfoBean entries are flat icon-and-title
 * rows, and AllMenuCfg entries are group headers that hold a nested four-column grid of menu keys.
 * convert switches between the two sets of views on every bind, so a recycled row of one kind
 * never keeps the other kind's views. Taps on flat rows go to onItemClick, and taps on grid cells
 * go through a nested adapter to onMenuClick.
 */
package com.qc31.gd_gps.ui.adapter

import app.care.MenuInfoBean
import app.di.ViewUtils
import app.listener.MenuClickCallback
import app.util2.MenuManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AllMenuCfg
import com.qc31.gd_gps.entity.MenuNo

class HomeMoreAdapter2 : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_home_more2, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        if (item is MenuInfoBean) {
            // A row of the "more" list: its icon and title, with a line under it where isLine is set.
            holder.setGone(R.id.tvGroupTitle, true).setGone(R.id.viewItems, true)
            holder.setGone(R.id.tvTitle, false).setGone(R.id.ivLogo, false)
            holder.setText(R.id.tvTitle, item.title).setImageResource(R.id.ivLogo, item.icon)
            holder.setGone(R.id.line, !item.isLine)
            return
        }
        item as AllMenuCfg
        // Hiding the title, logo and line here undoes whatever a flat row may have left on this
        // recycled holder.
        holder.setGone(R.id.tvGroupTitle, false).setGone(R.id.viewItems, false)
        holder.setGone(R.id.tvTitle, true).setGone(R.id.ivLogo, true).setGone(R.id.line, true)
        holder.setText(R.id.tvGroupTitle, item.titleId)
        val itemsRv = holder.getView<RecyclerView>(R.id.viewItems)
        // Each bind builds a new layout manager and nested adapter for the group's keys, so the
        // grid always shows item.keys as they are at bind time.
        itemsRv.layoutManager = GridLayoutManager(context, 4)
        val productAdapter = MoreItemAdapter(R.layout.item_home_more3, item.keys)
        productAdapter.setOnItemClickListener { adapter, view, position ->
            val info =  adapter.getItem(position) as MenuNo
            onMenuClick?.onClick(info)
        }
        itemsRv.adapter = productAdapter
    }

    var onMenuClick: MenuClickCallback? = null

    /** Told which row of the "more" list was tapped. */
    var onItemClick: ((MenuInfoBean) -> Unit)? = null

    init {
        // Group rows fail the safe cast and are ignored, so only flat rows reach onItemClick.
        setOnItemClickListener { _, _, position -> (getItem(position) as? MenuInfoBean)?.let { onItemClick?.invoke(it) } }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    inner class MoreItemAdapter(layoutResId: Int, data: MutableList<MenuNo>?) : BaseQuickAdapter<MenuNo, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: MenuNo) {
            val cfg = MenuManager.findMenuConfig(item.key)
            cfg?.let {
                // A remote icon link takes precedence over the bundled icon resource.
                if (it.iconLink.isNotEmpty()) {
                    holder.setText(R.id.tvTitle, it.title)
                    ViewUtils.loadUrlWithPlaceholder(holder.getView<ImageView>(R.id.ivLogo), context, it.iconLink, R.drawable.ic_def_more)
                } else {
                    holder.setText(R.id.tvTitle, it.titleId)
                    holder.setImageResource(R.id.ivLogo, it.icon)
                }
            }
        }
    }
}
