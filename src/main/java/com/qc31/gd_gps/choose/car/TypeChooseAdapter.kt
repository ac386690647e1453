/*
 * Lists the search-type labels and gives the row at selectedPosition the checked background, while
 * every other row gets the unchecked one. selectedPosition starts at 0, so the first label looks
 * chosen until it is changed and the rows are rebound.
 */
package com.qc31.gd_gps.choose.car

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

class TypeChooseAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_type) {
    @JvmField var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.title, item)
        val textView = holder.getView<TextView>(R.id.title)
        textView.text = item
        textView.setBackgroundResource(if (selectedPosition == holder.layoutPosition) R.drawable.checked_background_8dp else R.drawable.unchecked_background_8dp)
    }
}
