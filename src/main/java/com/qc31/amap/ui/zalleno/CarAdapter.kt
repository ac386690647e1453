package com.qc31.amap.ui.zalleno

import com.qc31.amap.R

import android.widget.ImageView
import app.map.cluster.ClusterItem
import com.bumptech.glide.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.bumptech.glide.Glide
/**
 * Shows each cluster item as its icon, loaded from iconLink, and its name passed through AppHelpers.ellipsize in
 * itemWorkTxt.
 */
class CarAdapter : BaseQuickAdapter<ClusterItem, BaseViewHolder>(R.layout.item_monitor_car_icon, null) {
    override fun convert(helper: BaseViewHolder, item: ClusterItem) {
        val img = helper.getView<ImageView>(R.id.itemCarIcon)
        Glide.with(context).asDrawable().load(item.iconLink).into(img)

        helper.setText(R.id.itemWorkTxt, AppHelpers.ellipsize(9, item.name))
    }

}
