/*
 * Binds the right-hand admin list. Each row shows an area name and a nested flowing list of that
 * area's children. Taps on the name and on a child both go through handlers built with this
 * adapter.
 */
package com.qc31.gd_gps.ui.main.report.region

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.FlowLayoutManager2
import com.qc31.gd_gps.entity.Admin
import app.listener2.ClickDispatcher
import app.region2.AdminChooseHandler

/**
 * The listener is kept as a public property and is not read in convert.
 */
class AdminRightAdapter(val listener: AdminChooseHandler) :
    BaseQuickAdapter<Admin, BaseViewHolder>(R.layout.item_admin_right) {

    override fun convert(holder: BaseViewHolder, item: Admin) {
        item.apply {
            holder.getView<TextView>(R.id.mTextRight).apply {
                isSelected = item.isChoose
                text = item.name
                // The handler receives the bound item and this adapter, so it acts on the tapped
                // row's own Admin.
                this.setOnClickListener(ClickHandler(item, this@AdminRightAdapter, 19))
            }

            holder.getView<RecyclerView>(R.id.mRecyclerView).apply {
                // Each bind creates a new layout manager and child adapter, so nothing from an
                // earlier bind is carried over. Child highlighting comes only from each child's
                // isChoose.
                layoutManager = FlowLayoutManager2()
                val adapter = AdminChildAdapter()
                this.adapter = adapter
                adapter.setList(item.child)
                // The dispatcher is given the child adapter, so a click resolves against that
                // row's children and not against this adapter's items.
                adapter.setOnItemClickListener(ClickDispatcher(adapter, this@AdminRightAdapter, 5))
            }
        }
    }
}
