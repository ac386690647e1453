/*
 * Shows each sensor type as a tag whose selected state mirrors its isChecked flag.
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TypeInfo

class TypeCheckAdapter : BaseQuickAdapter<TypeInfo, BaseViewHolder>(R.layout.item_check_tag) {
    override fun convert(holder: BaseViewHolder, item: TypeInfo) {
        val tag: TextView = holder.getView(R.id.tag)
        // The selected state drives the tag's checked look; the activity flips isChecked and
        // rebinds the row.
        tag.isSelected = item.isChecked
        tag.text = item.typeName
    }
}
