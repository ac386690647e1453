/*
 * Lets the user pick which menu becomes the home page. initViews builds the list from
 * MenuManager.allMenus plus a leading "homeSet" entry, preselects the row whose key matches
 * AppSettings.homeSetting, and hands the toolbar's Save button to HomeSetConfirmListener. Row
 * clicks only move the adapter's selectedPosition. The listener reads that position and the
 * adapter data from this activity, so the adapter stays public.
 */
package com.qc31.gd_gps.ui.main.home.homeset

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivityHomeSetBinding
import app.config.AppSettings
import app.di.ViewUtils.loadResourceInto
import ext.loadUrlWithDefault
import app.util2.CarConfigSaver
import app.util2.MenuManager
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuNo

class HomeSetActivity : ToolbarActivity<ActivityHomeSetBinding>(ActivityHomeSetBinding::inflate) {

    val adapter by lazy {
        HomeSetAdapter()
    }

    private val menus = ArrayList<MenuNo>()

    override fun initViews() {
        menus.addAll(MenuManager.allMenus)

        val confirmListener = HomeSetConfirmListener(this)
        val toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar.setTitleRes(R.string.home_set_title)
        toolbar.binding.tvRight.setText(R.string.save)
        toolbar.binding.tvRight.visibility = View.VISIBLE
        toolbar.callback = confirmListener
        // Any emission from CarConfigSaver.loadingConsumer closes the screen. autoDispose ties the
        // subscription to scopeProvider, so it ends with this activity.
        CarConfigSaver.loadingConsumer.autoDispose(scopeProvider).subscribe {
            finish()
        }

        (binding.panel.contentView as RecyclerView).layoutManager = LinearLayoutManager(this)
        (binding.panel.contentView as RecyclerView).adapter = adapter

        // This entry is inserted before the index lookup below, so positions match the list the
        // adapter receives. For allMenus [a, b] and a saved key b, the list becomes [homeSet, a,
        // b] and the start position is 2.
        menus.add(0, MenuNo("homeSet", 0, false))

        var initialPos = 0
        val selectedMenu = AppSettings.homeSetting
        // An empty setting keeps the leading entry selected.
        if (selectedMenu.isNotEmpty()) {
            // Falls back to the first entry when the saved key is not in the list
            initialPos = menus.indexOfFirst {
                it.key == selectedMenu
            }.coerceAtLeast(0)
        }

        adapter.selectedPosition = initialPos
        adapter.setList(menus)
    }

    override fun initData() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            // Rebinding every row lets convert clear the highlight on the old row and set it on
            // the new one.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each row's text and icon come from MenuManager.findMenuConfig for the item's key. When that
     * lookup returns null, nothing is set on the row.
     */
    class HomeSetAdapter : BaseQuickAdapter<MenuNo, BaseViewHolder>(R.layout.item_home_set) {

        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: MenuNo) {
            val accessMenu = MenuManager.findMenuConfig(item.key)
            accessMenu?.let {
                val title: TextView = holder.getView(R.id.tv_default_home_page_item)
                val icon: ImageView = holder.getView(R.id.iv_default_home_page_item)
                // A nonzero titleId uses a string resource and a local icon. Zero uses the plain
                // title and an icon loaded from iconLink.
                if (it.titleId != 0) {
                    title.setText(it.titleId)
                    loadResourceInto(icon, context, it.icon)
                } else {
                    title.setText(it.title)
                    loadUrlWithDefault(context, it.iconLink, icon)
                }
                title.isSelected = selectedPosition == holder.layoutPosition
            }
        }
    }
}
