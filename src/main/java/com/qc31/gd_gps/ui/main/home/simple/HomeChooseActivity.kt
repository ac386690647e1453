/*
 * Builds the screen that picks which menu acts as the home page. It assembles a list of groups: a
 * settings group holding the synthetic entries "homeSet" and, conditionally, "homeData", followed
 * by MenuManager.pendingMenus. Every real menu and each synthetic entry is also appended to
 * chooseItems. The group list is pushed through selectedKeyLive, and the adapter follows
 * selectedKeyData. showMenu fills the header with the title and icon of the current
 * AppSettings.homeSetting. Row clicks and the toolbar confirm button both go to
 * HomeChooseClickListener.
 */
package com.qc31.gd_gps.ui.main.home.simple

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.binding3.HomeChooseBinding
import app.choose.HomeChooseClickListener
import app.choose.HomeChooseViewModel
import app.config.AppSettings
import ext.loadUrlWithPlaceholder as loadUrlWithPlaceholderApp
import app.util2.MenuManager
import app.util2.RxBus
import autodispose2.autoDispose
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AllMenuCfg
import com.qc31.gd_gps.entity.MenuNo
import com.qc31.gd_gps.ui.adapter.ChooseMenuAdapter

/**
 * 主界面首页设置
 */
class HomeChooseActivity :
    ToolbarActivity<HomeChooseBinding>(HomeChooseBinding::inflate) {

    var homeMenu: MenuNo? = null
    val chooseMenuAdapter by lazy { ChooseMenuAdapter() }
    val viewModel by viewModels<HomeChooseViewModel>()

    companion object {
        const val defaultPosition = 0
    }

    override fun initViews() {
        val mToolbar = findViewById<MToolbar>(R.id.toolbar)
        mToolbar.setTitleRes(R.string.homePage)
        mToolbar.binding.tvRight.setText(R.string.sure)
        mToolbar.binding.tvRight.isVisible = true
        mToolbar.callback = HomeChooseClickListener(this)
        binding.menuList.layoutManager = LinearLayoutManager(this@HomeChooseActivity)
        binding.menuList.adapter = chooseMenuAdapter
        RxBus.bus.autoDispose(scopeProvider).subscribe { }
        viewModel.run {
            val items = menus
            // Only menus is cleared; chooseItems is appended to without clearing, so running this
            // block again adds the same entries again.
            items.clear()
            MenuManager.allMenus.forEach {
                chooseItems.add(it)
            }
            val homeMenuList = ArrayList<MenuNo>()
            // The synthetic entry is added to both the settings group and chooseItems, so both
            // lists hold it.
            val homeSet = MenuNo("homeSet", -1)
            homeMenuList.add(homeSet)
            chooseItems.add(homeSet)

            // The homeData entry is offered only when AppSession.hasHomeData is true.
            if (AppSession.hasHomeData) {
                val homeData = MenuNo("homeData", -3)
                homeMenuList.add(homeData)
                chooseItems.add(homeData)
            }

            // The settings group is inserted first, so it is shown above the pending menu groups.
            items.add(AllMenuCfg(R.string.setting, homeMenuList))
            setCurrentKey(currentKey)
            items.addAll(MenuManager.pendingMenus)

            selectedKeyLive.value = items
        }
        viewModel.selectedKeyData.observe(this) {
            chooseMenuAdapter.setList(it)
        }
        showMenu(AppSettings.homeSetting)
    }

    override fun initData() {
        chooseMenuAdapter.itemListener = HomeChooseClickListener(this)
    }

    /**
     * Looks up the key with MenuManager.findMenuConfig; if the key is unknown, the header is left
     * as it was.
     */
    fun showMenu(menuKey: String) {
        val findWidget = MenuManager.findMenuConfig(menuKey)
        if (findWidget != null) {
            // A config with a non-empty iconLink shows its literal title and a remote icon, with
            // pic_moren as the placeholder. Other configs use their string resource title and
            // drawable icon.
            if (findWidget.iconLink.length > 0) {
                binding.titleText.text = findWidget.title
                val iconView = binding.iconView
                iconView.loadUrlWithPlaceholderApp(
                    this@HomeChooseActivity,
                    findWidget.iconLink,
                    R.mipmap.pic_moren
                )
            } else {
                val string = getString(findWidget.titleId)
                binding.titleText.text = string
                binding.iconView.setImageResource(findWidget.icon)
            }
        }
    }
}
