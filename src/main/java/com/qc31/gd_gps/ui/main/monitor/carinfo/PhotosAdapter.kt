/*
 * Binds a list of image URL strings, loading each into iv_photo through loadUrlWithTransform with
 * ic_icon_placeholder shown as the placeholder.
 */
package com.qc31.gd_gps.ui.main.monitor.carinfo

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import app.di.ViewUtils.loadUrlWithTransform

class PhotosAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_view) {
    override fun convert(holder: BaseViewHolder, item: String) {
        loadUrlWithTransform(holder.getView<ImageView>(R.id.iv_photo), context, item, R.mipmap.ic_icon_placeholder)
    }
}
