/*
 * Lists GpsDetail cars by their plate text, shortened through AppHelpers.ellipsize with 11, and by
 * their icon loaded from iconLink, with the car_offline drawable passed alongside it.
 */
package com.qc31.gd_gps.ui.adapter

import app.di.ViewUtils
import android.widget.ImageView
import com.bumptech.glide.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail

class RegionCarsAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_region_car, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as GpsDetail
        val plate = AppHelpers.ellipsize(11, item.carPlate)
        holder.setText(R.id.tvCarPlate, plate)
        ViewUtils.loadUrlWithTransform(holder.getView<ImageView>(R.id.ivCarLogo), context, item.iconLink, R.drawable.car_offline)
    }
}
