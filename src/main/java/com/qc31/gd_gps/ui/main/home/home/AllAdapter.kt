/*
 * Binds each GpsDetail into an item_all_home row: the car plate goes into tvCode and the image at
 * iconLink is loaded into ivImage through loadUrl with the adapter's context.
 */
package com.qc31.gd_gps.ui.main.home.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import ext.loadUrl

class AllAdapter : BaseQuickAdapter<GpsDetail, BaseViewHolder>(R.layout.item_all_home) {
    override fun convert(holder: BaseViewHolder, item: GpsDetail) {
        holder.setText(R.id.tvCode, item.carPlate)
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        loadUrl(context, item.iconLink, ivImage)
    }
}
