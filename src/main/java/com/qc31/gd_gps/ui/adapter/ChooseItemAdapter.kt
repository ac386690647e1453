/*
 * Binds the user's chosen menu entries, each with a title, an icon and a delete badge, in an
 * adapter that takes the library's drag module. The title and icon come from the config that
 * MenuManager finds for the entry's key.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.ImageView
import app.di.ViewUtils
import app.util2.MenuManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuNo

class ChooseItemAdapter :BaseQuickAdapter<MenuNo, BaseViewHolder>(R.layout.item_choose_more_item, null), DraggableModule{
    override fun convert(holder:BaseViewHolder, item:MenuNo) {
        // The layout's tvTitle line belongs to the all-menus grid (MoreItemAdapter); here the title is menu_title.
        holder.setGone(R.id.tvTitle, true)
        val cfg = MenuManager.findMenuConfig(item.key)
        // When no config exists for the key, only tvTitle is hidden and the other views keep
        // whatever they showed before.
        if (cfg != null){
            // A non-empty iconLink means a remote icon: the text title is used and the image is
            // loaded from the link, with icon_choose_add as the placeholder. Otherwise the title
            // resource and the local icon are used.
            if (cfg.iconLink.isNotEmpty()){
                holder.setText(R.id.menu_title, cfg.title)
                ViewUtils.loadUrlWithPlaceholder(
                    holder.getView<ImageView>(R.id.menu_icon),context, cfg.iconLink , R.mipmap.icon_choose_add)
            }else{
                holder.setText(R.id.menu_title, cfg.titleId)
                holder.setImageResource(R.id.menu_icon,cfg.icon)
            }
            holder.setVisible(R.id.menu_state, true)
            holder.setImageResource(R.id.menu_state,R.mipmap.icon_del)
        }
    }
}
