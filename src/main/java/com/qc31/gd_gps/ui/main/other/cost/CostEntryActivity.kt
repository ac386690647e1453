/*
 * Shows a vertical list of cost categories. Each row pairs a title from the string array cost_type
 * with one of seven icons. Tapping position 5 opens CostCarYearActivity. Tapping any other row
 * opens CostTypeAddActivity, passing the row's title and its position.
 */
package com.qc31.gd_gps.ui.main.other.cost

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.base.BaseRecycleActivity
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import com.qc31.gd_gps.entity.other.CostEntryEntity
import com.qc31.gd_gps.utils.ToolsUtil

/**
 * describe:其他费用入口，包含7个入口
 */
class CostEntryActivity : BaseRecycleActivity<ActivityToolbarListBinding>(ActivityToolbarListBinding::inflate) {

    override fun initView() {
        super.initView()
        ToolbarHelper.setToolbar(this, R.string.title_other_cost)
        initRecyclerView(arrayList())
    }

    /**
     * Only the adapter's item-click listener is used, so this is left empty.
     */
    override fun setListener() {
    }

    private fun initRecyclerView(costEntrys: ArrayList<CostEntryEntity>) {
        mRecyclerVB.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = CostEntryAdapter()
        mRecyclerVB.recyclerView.adapter = adapter
        adapter.setList(costEntrys)
        adapter.setOnItemClickListener { _, _, i ->
            if (ToolsUtil.isFastClick()) return@setOnItemClickListener
            when (i) {
                // Position 5 returns early here, so it never reaches the generic launch below.
                5 -> {
                    startActivity(Intent(this, CostCarYearActivity::class.java))
                    return@setOnItemClickListener
                }
            }
            startActivity(Intent(this, CostTypeAddActivity::class.java).apply {
                putExtra("title", adapter.data[i].title)
                // The list position is passed as "other", so the receiving screen depends on the
                // order of cost_type.
                putExtra("other", i)
            })
        }
    }

    private fun arrayList(): ArrayList<CostEntryEntity> {
        val arrays = resources.getStringArray(R.array.cost_type)
        // images[i] is read for each title, so cost_type must have at most seven entries, in the
        // same order as these icons.
        val images = intArrayOf(R.mipmap.ic_cost_1, R.mipmap.ic_cost_2, R.mipmap.ic_cost_3,
                R.mipmap.ic_cost_4, R.mipmap.ic_cost_5, R.mipmap.ic_cost_6, R.mipmap.ic_cost_7)
        val arrayList = arrayListOf<CostEntryEntity>()

        for (i in arrays.indices) {
            arrayList.add(CostEntryEntity(arrays[i], images[i]))
        }

        return arrayList
    }

    inner class CostEntryAdapter : BaseQuickAdapter<CostEntryEntity, BaseViewHolder>(R.layout.item_cost_entry) {
        override fun convert(holder: BaseViewHolder, item: CostEntryEntity) {
            holder.setText(R.id.tv_cost_entry_title, item.title)
                    .setImageResource(R.id.iv_cost_entry, item.imageId)
        }
    }
}
