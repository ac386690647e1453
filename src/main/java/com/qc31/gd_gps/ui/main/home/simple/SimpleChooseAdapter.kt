/*
 * Binds one row of the secondary menu list by looking up the item's key with
 * MenuManager.findMenuConfig. The item's chosen flag is copied onto the text view's selected
 * state. A config without a string resource gets its remote icon and literal title, and any other
 * config gets its drawable and resource title.
 */
package com.qc31.gd_gps.ui.main.home.simple

import android.widget.ImageView
import android.widget.TextView
import ext.loadUrlWithDefault
import app.util2.MenuManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuNo

/**
 * 二级选择列表
 */
class SimpleChooseAdapter : BaseQuickAdapter<MenuNo, BaseViewHolder>(R.layout.choose_second_item) {

    override fun convert(holder: BaseViewHolder, item: MenuNo) {
        //运行界面所有菜单（区分是否选中）
        MenuManager.findMenuConfig(item.key)?.let { config ->
            holder.getView<TextView>(R.id.chooseText).run {
                isSelected = item.isChoose
                // A titleId of 0 means there is no string resource, so the remote iconLink and
                // literal title are used instead.
                if (config.titleId == 0) {
                    val iconView = holder.getView<ImageView>(R.id.ivIcon)
                    this@SimpleChooseAdapter.context.loadUrlWithDefault(config.iconLink, iconView)
                    text = (config.title)
                } else {
                    holder.setImageResource(R.id.ivIcon, config.icon)
                    setText(config.titleId)
                }
            }

        }
    }
}
