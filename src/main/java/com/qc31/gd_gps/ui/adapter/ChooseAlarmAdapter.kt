/*
 * Shows alarm types as groups, each with a header and a nested list of child alarms that can be
 * chosen one by one or all at once. The choice state lives in the children's isChoose flags, and
 * the header's selected look is always recomputed as "every child chosen". A tap on a child
 * redraws only the nested list, while a tap on the header redraws the whole outer list.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmType
import com.qc31.gd_gps.entity.AlarmType.Children

class ChooseAlarmAdapter :BaseQuickAdapter<AlarmType,BaseViewHolder>(R.layout.item_choose_alarm_type,null) {


    class AlarmItemAdapter(layoutResId:Int, list:MutableList<Children>):BaseQuickAdapter<Children,BaseViewHolder>(layoutResId, list){
        override fun convert(holder: BaseViewHolder, item: Children) {
            val textView = holder.getView<TextView>(R.id.item_choose_alarm_type_text_view)
            textView.text = item.name
            textView.isSelected = item.isChoose
        }
    }

    override fun convert(holder:BaseViewHolder, item:AlarmType) {
        val textView = holder.getView<TextView>(R.id.text_view)
        textView.text = item.name
        // An empty children list counts as all chosen, so its header shows as selected.
        textView.isSelected = item.children.all { it.isChoose }
        val listView = holder.getView<RecyclerView>(R.id.rvList)
        listView.layoutManager = LinearLayoutManager(context)
        // The cast keeps the same list object, so toggles made through item.children are exactly
        // what the nested adapter draws.
        val adapter = AlarmItemAdapter(R.layout.item_choose_alarm_item,item.children as MutableList<Children>)
        // Toggles the tapped child, then updates the header's look directly without rebinding the
        // outer row.
        adapter.setOnItemClickListener { _, _, it ->
            val v = item.children[it].isChoose
            item.children[it].isChoose = !v
            textView.isSelected = item.children.all { it.isChoose }
            adapter.notifyDataSetChanged()
        }
        listView.adapter = adapter
        textView.setOnClickListener {
            // If every child was chosen, the tap clears them all; otherwise it chooses them all.
            // Example: with 2 of 3 chosen, all 3 become chosen. isAllChoose is set to the same new
            // state.
            val v = item.children.all { it.isChoose }
            item.isAllChoose = !v
            item.children.forEach { child -> child.isChoose = !v }
            notifyDataSetChanged()
        }

    }
}
