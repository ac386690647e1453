package com.qc31.gd_gps.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.KeyValue

/**
 * Preset marker refresh times (value in seconds) of the refresh-time popups; the selected row
 * shows its check mark.
 */
class RefreshTimeAdapter : BaseQuickAdapter<KeyValue, BaseViewHolder>(R.layout.item_refresh_time, null) {
    /** -1 selects no preset (the custom entry). */
    var selectedIndex = -1

    /** selectedIndex under the names some callers use. */
    var selectedPosition: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    fun setIndex(index: Int) { selectedIndex = index }
    fun getIndex(): Int = selectedIndex

    override fun convert(holder: BaseViewHolder, item: KeyValue) {
        holder.setText(R.id.tvChooseTitle, item.value)
        // Selection is by position, so the caller must refresh after changing selectedIndex.
        holder.getView<ImageView>(R.id.ivChooseEnd).visibility =
            if (selectedIndex == holder.layoutPosition) View.VISIBLE else View.INVISIBLE
    }
}
