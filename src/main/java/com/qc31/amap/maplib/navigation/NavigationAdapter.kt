/*
 * Binds each section of the navigation menu to a row: a title plus a nested four-column grid of
 * its entries. Each bind builds a new GridLayoutManager and NavigationListAdapter for the nested
 * RecyclerView, so a recycled row never keeps the previous section's items. Grid clicks are routed
 * through a ClickDispatcher that holds this adapter and the section.
 */
package com.qc31.amap.maplib.navigation

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemListener
import app.listener2.ClickDispatcher
import app.navigation.NavigationEntity
import app.navigation.NavigationListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.amap.maplib.R

class NavigationAdapter : BaseQuickAdapter<NavigationEntity, BaseViewHolder>(R.layout.fragment_recycler_panel) {

    /**
     * Assigned by NavigationActivity before the adapter is attached to its RecyclerView.
     */
    var itemListener: ItemListener? = null

    override fun convert(holder: BaseViewHolder, item: NavigationEntity) {
        val titleRecyclerView = holder.getView<RecyclerView>(R.id.types_recyclerView)
        holder.setText(R.id.ll_location_title,item.title)
        val manager = GridLayoutManager(context,4)  //grid样式的管理器
        titleRecyclerView.layoutManager = manager
        val listAdapter = NavigationListAdapter(R.layout.fragment_recycler_panel_item, item.listBeans)
        listAdapter.setOnItemClickListener(ClickDispatcher(this, item, 4))
        titleRecyclerView.adapter = listAdapter
    }

}
