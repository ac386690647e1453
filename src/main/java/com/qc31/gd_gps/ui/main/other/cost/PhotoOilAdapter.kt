/*
 * Shows image address strings as labelled slots with a delete button. OilFeeActivity fills it from
 * its picture list.
 */
package com.qc31.gd_gps.ui.main.other.cost

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import ext.loadHttp

class PhotoOilAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_without_size) {

    init {
        // Taps on the delete view reach the child click listener, which removes that slot.
        addChildClickViewIds(R.id.delete)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Same position labels as PhotoAdapter: 0, 1, then the receipt for every later item.
        holder.setText(R.id.type, when (holder.layoutPosition) {
            0 -> {
                R.string.driving_license
            }
            1 -> {
                R.string.front_photo
            }
            else -> {
                R.string.side_photo
            }
        })
        holder.getView<ImageView>(R.id.image).loadHttp(context, item, R.mipmap.ic_placeholder)
        // An empty string marks an empty slot. It keeps its label and placeholder, but the delete
        // button is hidden.
        holder.getView<View>(R.id.delete).visibility = if (item.isEmpty()) View.GONE else View.VISIBLE
    }
}
