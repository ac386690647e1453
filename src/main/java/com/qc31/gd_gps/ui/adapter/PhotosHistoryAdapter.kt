/*
 * Shows photo records with their image, their time and speed with the speed unit, and their
 * address, and highlights the row at selectedPosition.
 */
package com.qc31.gd_gps.ui.adapter

import app.di.ViewUtils
import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.PhotoInfo

class PhotosHistoryAdapter(val mContext: Context)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_photo_history, null) {
    val speedUnit: String = mContext.getString(R.string.unit_speed)
    /**
     * -1 selects no row; the highlight is applied on bind, so a changed value shows only after the
     * affected rows are rebound.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as PhotoInfo
        val ivHeadPhoto = holder.getView<ImageView>(R.id.ivHeadPhoto)
        ViewUtils.loadUrlWithDefault(mContext, item.fullLink, ivHeadPhoto)
        holder.setText(R.id.tvTime, "${item.time}  ${item.speed} $speedUnit")
            .setText(R.id.tvPhotoAddr, item.addr)

        holder.getView<RelativeLayout>(R.id.clayoutItem)
            .isSelected = selectedPosition == holder.layoutPosition
    }
}
