/*
 * Builds the screen that configures the secondary menu: every menu is shown in one list and can be
 * toggled chosen or unchosen. On start, all flags are cleared, and then the entries whose key
 * appears in the JSON list stored under "menuKey" are marked again. The marked list is handed to
 * the view model's EmptyPlaceholder, and the createMapper subscription streams its state into the
 * adapter. Tapping a row flips its flag. The second button calls saveMenus, and the first button
 * closes the screen without saving.
 */
package com.qc31.gd_gps.ui.main.home.simple

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.binding.DualRecyclerBinding
import app.binding3.SimpleChooseBinding
import app.choose.ListViewModel
import ext.onClick
import app.locale.JsonUtils
import app.subject.EmptyPlaceholder
import app.storage.MmkvHolder
import app.util2.MenuManager
import app.util2.RxBus
import app.util3.createMapper
import autodispose2.autoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuNo

/**
 * 操作二级菜单设置
 */
class SimpleChooseActivity :
    ToolbarActivity<SimpleChooseBinding>(SimpleChooseBinding::inflate) {

    lateinit var mRecyclerVB: DualRecyclerBinding

    val simpleChooseAdapter by lazy { SimpleChooseAdapter() }
    val viewModel by viewModels<ListViewModel>()
    private val listInflater by lazy { LayoutInflater.from(this) }

    companion object {
        const val defaultPosition = 0
    }

    override fun initViews() {
        // The dual-list layout is bound onto the included listLayout view, so its listView sits
        // inside the activity binding.
        mRecyclerVB = DualRecyclerBinding.bind(binding.listLayout)
        val mToolbar = findViewById<MToolbar>(R.id.toolbar)
        mToolbar.setTitle(getString(R.string.menu_setting))
        mRecyclerVB.listView.layoutManager = LinearLayoutManager(this@SimpleChooseActivity)
        mRecyclerVB.listView.adapter = simpleChooseAdapter

        viewModel.menuDataSource().autoDispose(scopeProvider).subscribe {
            simpleChooseAdapter.notifyDataSetChanged()
        }
        val placeholder = viewModel.adapterLazy.value as EmptyPlaceholder<List<MenuNo>>
        createMapper(placeholder, placeholder).autoDispose(scopeProvider).subscribe { state ->
            simpleChooseAdapter.setList(state)
        }

        viewModel.run {
            items.clear()
            selection.addAll(MenuManager.allMenus)
            // Resetting first means only keys present in storage end up marked.
            selection.forEach { item ->
                item.isChoose = false
            }
            //查询本地存储的数据
            val menuKey = MmkvHolder.defaultMMKV.decodeString("menuKey", "") ?: ""
            // With no stored keys every item stays unchosen.
            if (menuKey.isNotEmpty()) {
                val data: ArrayList<String> = JsonUtils.fromJsonList(menuKey, String::class.java)
                data.forEach { code ->
                    selection.forEach { item ->
                        if (item.key == code) {
                            item.isChoose = true
                        }
                    }
                }
            }
            (adapterLazy.value as EmptyPlaceholder<Any>).update(selection)
            // The filter keeps only chosen items, in selection order, for the view model's items
            // list.
            val data = selection.filter { it.isChoose }
            items.sortWith(compareBy { it.key })
            items.addAll(data)
        }

        RxBus.bus.autoDispose(scopeProvider).subscribe { }
    }

    override fun initData() {
        simpleChooseAdapter.setOnItemClickListener { _, _, position ->
            val item = simpleChooseAdapter.data[position]
            // Only the tapped row is rebound, so its chosen styling updates without refreshing the
            // whole list.
            item.isChoose = !item.isChoose
            simpleChooseAdapter.notifyItemChanged(position)
        }
        onClick(binding.firstButton) { finish() }
        onClick(binding.secondButton) { viewModel.saveMenus() }
    }
}
