/*
 * Lists sensor configs as single-line text rows, one of which is marked selected.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.SensorCfg

class AnalogTypeAdapter(val defaultName:String) : BaseQuickAdapter<SensorCfg, BaseViewHolder>(R.layout.item_only_text,null){
    /**
     * Starts at 0, so the first row is selected by default. Changing it does not redraw the list;
     * the caller must notify the adapter.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: SensorCfg) {
        val textView = holder.getView<TextView>(R.id.only_text)
        var name = item.name
        // A sensor with no name shows defaultName plus its 1-based position. Example: defaultName
        // "Analog" at position 0 gives "Analog 1".
        if (name.isEmpty()) {
            val idx = holder.layoutPosition + 1
            name = "$defaultName $idx"
        }
        textView.text = name
        textView.isSelected = selectedPosition == holder.layoutPosition
    }
}
