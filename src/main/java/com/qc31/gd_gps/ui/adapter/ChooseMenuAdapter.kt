/*
 * Renders menu groups as titled sections, each with a four-column grid of entries whose badge
 * shows whether the entry is chosen. Taps on entries go to itemListener. The nested
 * MoreItemAdapter draws each entry from the config that MenuManager finds for its key.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.choose.HomeChooseClickListener
import app.di.ViewUtils
import app.util2.MenuManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AllMenuCfg
import com.qc31.gd_gps.entity.MenuNo

class ChooseMenuAdapter:BaseQuickAdapter<AllMenuCfg, BaseViewHolder>(R.layout.sub_gridview, null) {

    /**
     * While this is null, taps on entries are ignored.
     */
    var itemListener: HomeChooseClickListener? = null

    override fun convert(holder:BaseViewHolder, item:AllMenuCfg) {
        holder.setText(R.id.more_title, item.titleId)
        val listView = holder.getView<RecyclerView>(R.id.list_view)
        // A new layout manager and a new inner adapter are built on every bind, so a recycled
        // section does not keep the previous group's entries.
        val manager = GridLayoutManager(context, 4)
        listView.layoutManager = manager
        // This resolves to the nested MoreItemAdapter below, here given the item_choose_menu
        // layout.
        val adapter = MoreItemAdapter(R.layout.item_choose_menu, item.keys)
        adapter.setOnItemClickListener {adapter, view, position ->
            val func = adapter.getItem(position) as MenuNo
            itemListener?.onClick(func)
        }
        listView.adapter = adapter
    }
    /**
     * Draws one menu entry. The title and icon come from its config, using the remote icon when
     * iconLink is set, and the badge shows chosen or not chosen from item.isChoose.
     */
    class MoreItemAdapter(layoutResId:Int, list:MutableList<MenuNo>):BaseQuickAdapter<MenuNo, BaseViewHolder>(layoutResId, list){
        override fun convert(holder:BaseViewHolder, item:MenuNo) {
            val cfg = MenuManager.findMenuConfig(item.key)
            // A key with no config leaves the row's views as they were.
            if (cfg != null){
                if (cfg.iconLink.isNotEmpty()){
                    holder.setText(R.id.menu_title, cfg.title)
                    ViewUtils.loadUrlWithPlaceholder(
                        holder.getView<ImageView>(R.id.menu_icon),
                        context, cfg.iconLink, R.mipmap.icon_choose_add)
                }else{
                    holder.setText(R.id.menu_title, cfg.titleId)
                    holder.setImageResource(R.id.menu_icon,cfg.icon)
                }
                // The badge is set only when the row is bound, so a change to isChoose appears
                // only after the grid is notified.
                val image = if (item.isChoose) R.mipmap.icon_choosed else R.mipmap.icon_no_choose
                val imageView = holder.getView<ImageView>(R.id.menu_state)
                imageView.setImageResource(image)
            }
        }
    }
}
