/*
 * Shows a banner carousel from a list of strings. onCreateHolder builds a full-size ImageView that
 * stretches its image to fill the page, and onBindView passes each position's string and the
 * view's context to loadStringImgNoneError.
 */
package com.qc31.gd_gps.ui.main.home.host

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.qc31.baselibrary.utils.loadStringImgNoneError
import com.youth.banner.adapter.BannerAdapter

class MineBannerAdapter(data: MutableList<String>) :
    BannerAdapter<String, MineBannerAdapter.ImageHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        holder.imageView.loadStringImgNoneError(holder.imageView.context, data)
    }

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder only ever hands this holder an ImageView.
         */
        var imageView = view as ImageView
    }
}
