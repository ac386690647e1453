package com.qc31.gd_gps.ui.main.home.home

import android.content.Intent
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.binding3.ActivitySearchAllBinding
import app.care.ActivitySearchAllInflater
import app.care.SearchAllAction
import app.care.SearchAllHandler
import app.util.ViewBindings
import app.util2.MenuManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuCfg
import ext.onClick
import ext.onTextChanged

/** Search every menu the account has by name; a result opens like its home entry. */
class SearchAllActivity : BaseActivity<ActivitySearchAllBinding>(ActivitySearchAllInflater.INFLATER) {
    var keyword: String = ""
    val searchAdapter: SearchAdapter = SearchAdapter()
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun initViews() {
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), SearchAllHandler(this)
        )
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = searchAdapter
        searchAdapter.setOnItemClickListener(SearchAllHandler(this))
    }

    override fun initData() {
        binding.etKeyWord.onTextChanged(SearchAllAction(this, 1))
        binding.ivSearch.onClick(SearchAllAction(this, 2))
        binding.llRight.onClick(SearchAllAction(this, 0))
        binding.ivScan.onClick {
            ViewBindings.permissionRequest(this).permissions(android.Manifest.permission.CAMERA)
                .request(SearchAllHandler(this))
        }
        filterMenus(keyword)
    }

    /** The menus whose name holds the keyword, in home order; all of them for an empty keyword. */
    fun filterMenus(keyword: String) {
        searchAdapter.setList(MenuManager.allMenus.mapNotNull { MenuManager.findMenuConfig(it.key) }
            .filter { titleOf(it).contains(keyword, ignoreCase = true) })
    }

    fun titleOf(menu: MenuCfg): String = if (menu.titleId != 0) getString(menu.titleId) else menu.title

    inner class SearchAdapter : BaseQuickAdapter<MenuCfg, BaseViewHolder>(R.layout.item_choose_menu) {
        var keyword: String = ""

        override fun convert(holder: BaseViewHolder, item: MenuCfg) {
            holder.setText(R.id.tvTitle, titleOf(item))
            // The row layout's grid title (menu_title) is for the home menu chooser; a result shows tvTitle alone.
            holder.setGone(R.id.menu_title, true)
            val logo = holder.getView<ImageView>(R.id.ivLogo)
            if (item.icon != 0) logo.setImageResource(item.icon)
            else ext.loadUrlWithDefault(context, item.iconLink, logo)
        }
    }
}
