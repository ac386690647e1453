/*
 * Lists KeyValue items as ChooseLineView rows titled by their value, and marks the row at
 * selectedPosition as selected.
 */
package com.qc31.gd_gps.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.ChooseLineView
import com.qc31.gd_gps.entity.KeyValue

class KeyValueAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_key_value, null) {
    /**
     * -1 marks no row; after changing this value the caller must rebind the rows for the mark to
     * move.
     */
    @JvmField var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: Any) {
        val v = holder.getView<ChooseLineView>(R.id.line)
        item as KeyValue
        v.setStartSelect(holder.layoutPosition == selectedPosition)
        v.setTitle(item.value)
    }

}
