package com.qc31.gd_gps.ui.main.menu.set

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ToolbarActivity
import app.config.AppSettings
import app.storage.MmkvHolder
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

/**
 * Map refresh interval: the chosen number of seconds becomes AppSettings.pageSize and is kept
 * under "refresh_time", where the login reads it back.
 */
class RefreshPageActivity : ToolbarActivity<ActivityToolbarListBinding>(ActivityToolbarListBinding::inflate) {

    private val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            val text = if (item > 60) "${item / 60} ${getString(R.string.unit_min)}" else "$item ${UnitStrings.second}"
            holder.setText(android.R.id.text1, if (item == AppSettings.pageSize) "$text  ✓" else text)
        }
    }

    override fun initViews() {
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolbar)
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.frequency_refresh))
        val list = findViewById<RecyclerView>(R.id.productRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setList(SECONDS)
    }

    override fun initData() {
        adapter.setOnItemClickListener { _, _, position ->
            val seconds = SECONDS[position]
            AppSettings.pageSize = seconds
            MmkvHolder.defaultMMKV.encode("refresh_time", seconds)
            finish()
        }
    }

    companion object {
        val SECONDS = listOf(5, 10, 15, 30, 60, 120, 300)
    }
}
