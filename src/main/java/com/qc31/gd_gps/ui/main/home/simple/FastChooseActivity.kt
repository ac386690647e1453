/*
 * Builds the quick-menu settings screen from two lists: every pending menu in a vertical list, and
 * the chosen items in a four-column grid whose entries can be dragged. On start it reads the
 * chosen keys that were stored as JSON under "menuKey" in MMKV. It marks the matching entries of
 * MenuManager.allMenus as chosen and publishes them through the view model. The observers on
 * menuData and countData feed both adapters. FastChooseClickListener handles the toolbar confirm
 * button and clicks in the full list.
 */
package com.qc31.gd_gps.ui.main.home.simple

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.binding3.ResultBinding
import app.choose.FastChooseClickListener
import app.choose.StatsViewModel
import app.locale.JsonUtils
import app.storage.MmkvHolder
import app.util2.MenuManager
import app.util2.RxBus
import autodispose2.autoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.AllMenuAdapter
import com.qc31.gd_gps.ui.adapter.ChooseItemAdapter

/**
 * 快捷菜单设置
 */
class FastChooseActivity : ToolbarActivity<ResultBinding>(ResultBinding::inflate) {

    private val allMenuAdapter by lazy { AllMenuAdapter() }
    val chooseItemAdapter by lazy { ChooseItemAdapter() }
    val viewModel by viewModels<StatsViewModel>()

    companion object {
        const val defaultPosition = 0
    }

    override fun initViews() {
        val mToolbar = findViewById<MToolbar>(R.id.toolbar)
        mToolbar.setTitleRes(R.string.menu_setting)
        mToolbar.binding.tvRight.setText(R.string.sure)
        mToolbar.binding.tvRight.isVisible = true
        mToolbar.callback = FastChooseClickListener(this)
        binding.run {
            this.allMenuList.layoutManager = LinearLayoutManager(this@FastChooseActivity)
            this.allMenuList.adapter = allMenuAdapter

            this.chooseList.layoutManager = GridLayoutManager(this@FastChooseActivity, 4)
            this.chooseList.adapter = chooseItemAdapter
            chooseItemAdapter.run {
                // Dragging lets the user reorder the chosen grid entries in place.
                draggableModule.isDragEnabled = true
            }
        }
        viewModel.menuDataSource().autoDispose(scopeProvider).subscribe {
            allMenuAdapter.notifyDataSetChanged()
        }
        viewModel.run {
            menus.clear()
            menus.addAll(MenuManager.pendingMenus)
            menuLiveData.value = menus
            //获取已选择菜单
            val menuKey = MmkvHolder.defaultMMKV.decodeString("menuKey", "") ?: ""
            if (menuKey.isNotEmpty()) {
                val data: ArrayList<String> = JsonUtils.fromJsonList(menuKey, String::class.java)
                history.clear()
                history.addAll(data)
                // Every flag is cleared first so an item chosen earlier but absent from the stored
                // keys does not stay marked.
                MenuManager.allMenus.forEach { item -> item.isChoose = false }
                // The outer loop follows the stored key order, so selectedItems keeps the user's
                // saved order. For example, keys ["b","a"] against menus a, b, c mark a and b and
                // append b then a. A key stored twice appends its item twice.
                data.forEach { code ->
                    MenuManager.allMenus.forEach { item ->
                        if (item.key == code) {
                            item.isChoose = true
                            selectedItems.add(item)
                        }
                    }
                }
                // This is only set when stored keys exist; otherwise the grid keeps whatever
                // countData already holds.
                countLiveData.value = selectedItems
            }
        }
        //全部菜单列表
        viewModel.menuData.observe(this) { result ->
            allMenuAdapter.setList(result)
        }
        //选择的菜单
        viewModel.countData.observe(this) { result ->
            chooseItemAdapter.setList(result)
        }
        RxBus.bus.autoDispose(scopeProvider).subscribe { }
    }

    override fun initData() {
        allMenuAdapter.clickListener = FastChooseClickListener(this)
        // This removes the entry from the grid adapter's list only; the item's isChoose flag is
        // not changed here.
        chooseItemAdapter.setOnItemClickListener { _, _, position ->
            chooseItemAdapter.removeAt(position)
        }
    }
}
