/*
 * Shows a banner carousel from a list of drawable resource IDs. onCreateHolder builds a full-size
 * ImageView that stretches its image to fill the page, and onBindView sets each position's
 * resource ID on that view.
 */
package com.qc31.gd_gps.ui.main.home.host

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

class ImageAdapter (data: MutableList<Int>) :
    BannerAdapter<Int, ImageAdapter.ImageHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(data)
    }

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder only ever passes in an ImageView.
         */
        var imageView = view as ImageView
    }
}
