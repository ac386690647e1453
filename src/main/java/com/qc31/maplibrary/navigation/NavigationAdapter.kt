/*
 * Renders each group as a title plus a nested four-column grid of its entries. Tapping an entry
 * opens NavigationPoiActivity with that entry's title as the "keyWord" extra.
 */
package com.qc31.maplibrary.navigation

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.utils.MLog
import com.qc31.maplibrary.R

/**
 * 服务列表Adapter
 */
class NavigationAdapter : BaseQuickAdapter<NavigationEntity, BaseViewHolder>(R.layout.item_navigation_title) {

    override fun convert(holder: BaseViewHolder, item: NavigationEntity) {
        val recyclerView = holder.getView<RecyclerView>(R.id.itemRecyclerView)
        holder.setText(R.id.itemNaviTitle, item.title)
        // A new layout manager and child adapter are set on every bind, so a recycled row never
        // keeps the previous group's grid.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = ChildAdapter(item.listBeans).apply {
            // position indexes item.listBeans, the same list given to ChildAdapter, so it matches
            // the tapped cell.
            setOnItemClickListener { _, _, position ->
                context.startActivity(
                    Intent(context, NavigationPoiActivity::class.java).putExtra(
                        "keyWord",
                        item.listBeans[position].title
                    )
                )
            }
        }
    }

    private class ChildAdapter(data: MutableList<NavigationEntity.ListBean>) :
        BaseQuickAdapter<NavigationEntity.ListBean, BaseViewHolder>(R.layout.item_navigation_child, data) {

        /**
         * Each cell shows the entry's title and its image resource id.
         */
        override fun convert(holder: BaseViewHolder, item: NavigationEntity.ListBean) {
            holder.setText(R.id.itemChildTitle, item.title)
            MLog.e(item.imgId)
            holder.setImageResource(R.id.itemChildImg, item.imgId)
        }
    }

}
