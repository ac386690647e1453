/*
 * Renders each command group as its name plus a nested 3-column grid of its children. The name
 * shows the group's chosen state through isSelected and is registered for child clicks. A tap on a
 * child calls clickHandler with the child and its group.
 */
package com.qc31.gd_gps.ui.main.other.sms

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.TwoArgAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.SmsCmdInfo

class SmsCmdAdapter(private val clickHandler: TwoArgAction)
    : BaseQuickAdapter<SmsCmdInfo, BaseViewHolder>(R.layout.sms_cmd_recycler_item)
{

    /**
     * Applies to every row at once: true shows each nested grid and hides the line view, and false
     * does the reverse.
     */
    var isExpanded = true

    init {
        addChildClickViewIds(R.id.name)
    }

    override fun convert(holder: BaseViewHolder, item: SmsCmdInfo) {
        val textView = holder.getView<TextView>(R.id.name)
        textView.isSelected = item.isChoose
        textView.text = item.name
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
        holder.setGone(R.id.line,isExpanded)
        recyclerView.visibility = if (isExpanded) View.VISIBLE else View.GONE

        // A new child adapter and grid layout are created on every bind, so a recycled row never
        // keeps another group's children or click handler.
        val childAdapter = SmsChildAdapter()
        recyclerView.adapter = childAdapter
        childAdapter.setList(item.children)
        recyclerView.layoutManager = GridLayoutManager(context,3)
        childAdapter.setOnItemClickListener { adapter, _, position ->
            clickHandler(adapter.data[position] as SmsCmdInfo.Children, item)
        }
    }

}
