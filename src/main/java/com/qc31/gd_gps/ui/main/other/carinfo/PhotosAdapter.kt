/*
 * Shows each URL string as a picture in a grid cell through loadUrlWithDefault.
 */
package com.qc31.gd_gps.ui.main.other.carinfo

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import ext.loadUrlWithDefault

class PhotosAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView: ImageView = holder.getView(R.id.image_pic)
        loadUrlWithDefault(context, item, imageView)
        // The loading view is hidden on every bind, right after loadUrlWithDefault returns.
        holder.getView<View>(R.id.loading).isVisible = false
    }

}
