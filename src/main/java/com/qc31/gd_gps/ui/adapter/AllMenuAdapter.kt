/*
 * Renders each menu group as a titled section that holds its own four-column grid of MenuNo
 * entries. A tap on any entry is passed to clickListener.
 */
package com.qc31.gd_gps.ui.adapter

import app.choose.FastChooseClickListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AllMenuCfg
import com.qc31.gd_gps.entity.MenuNo

class AllMenuAdapter :BaseQuickAdapter<AllMenuCfg, BaseViewHolder>(R.layout.sub_gridview,null){

    /**
     * While this is null, taps on entries are ignored.
     */
    var clickListener: FastChooseClickListener? = null

    override fun convert(holder:BaseViewHolder, item:AllMenuCfg) {
        holder.setText(R.id.more_title, item.titleId)
        val listView = holder.getView<RecyclerView>(R.id.list_view)
        // A new layout manager and a new inner adapter are built on every bind, so a recycled
        // section does not keep the previous group's entries or click handler.
        val manager = GridLayoutManager(context, 4)
        listView.layoutManager = manager
        val adapter = MoreItemAdapter(R.layout.item_choose_more_item, item.keys)
        adapter.setOnItemClickListener { adapter, view, position ->
            val func = adapter.getItem(position) as MenuNo
            clickListener?.onClick(func)
        }
        listView.adapter = adapter
    }
}
