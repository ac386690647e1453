/*
 * Feeds a banner carousel. onCreateHolder builds one image holder per page and onBindView fills it
 * from that page's item. The emitter given at construction decides both the holder kind and how
 * each item is read. The list contents must match the emitter: a list of strings with emitter 0,
 * for example, fails the Int cast when the first page is bound.
 */
package app.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewUtils
import app.handlers.IconViewHolder
import app.handlers.PhotoViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.qc31.gd_gps.R
import com.youth.banner.adapter.BannerAdapter

import com.bumptech.glide.Glide
/**
 * emitter fixes both the data and the holder type. 0 (the default) means drawable ids loaded through Glide, 1
 * means drawable ids set directly, and other values mean URL strings. onBindView casts to the
 * holder that onCreateHolder made for the same emitter.
 */
class BannerPagerAdapter(
    list: MutableList<out Any>, private val emitter: Int = 0
) : BannerAdapter<Any, RecyclerView.ViewHolder>(list) {
    /**
     * @param size     item的个数
     */
    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: Any?,
        position: Int,
        size: Int,
    ) {
        when (emitter) {
            0 -> {
                val img = data as Int
                (holder as PhotoViewHolder).image.let {
                    // Glide decodes the drawable id, and DiskCacheStrategy.RESOURCE caches the
                    // decoded result rather than the source data.
                    val request = Glide.with(it.context).asDrawable()
                    // loadimg is passed to the request as the error image shown for this page.
                    request.load(img).error(R.drawable.loadimg)
                        .diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE
                        ).into(it)
                }
            }

            1 -> {
                // This branch skips Glide: the resource is set on the view at once, with no error
                // image and no caching.
                val resId = data as Int
                (holder as PhotoViewHolder).image.setImageResource(resId)
            }

            else -> {
                val url = data as String
                (holder as IconViewHolder).image.let {
                    ViewUtils.loadUrlWithTransform(it, it.context, url, R.drawable.loadimg)
                }
            }
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        if (emitter == 0) {
            // Emitters 0 and 1 build the same full-size ImageView in code, and FIT_XY stretches
            // each image to fill the page whatever its aspect ratio.
            val imageView: ImageView = ImageView(parent.context)
            imageView.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            imageView.setScaleType(ImageView.ScaleType.FIT_XY)
            // The image field points at the same view the holder wraps, and onBindView reads that
            // field.
            return PhotoViewHolder(imageView).apply { image = imageView }
        } else if (emitter == 1) {
            val imageView: ImageView = ImageView(parent.context)
            imageView.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            imageView.setScaleType(ImageView.ScaleType.FIT_XY)
            return PhotoViewHolder(imageView).apply { image = imageView }
        } else {
            // The layout is inflated against the parent for its layout params but is not attached,
            // because RecyclerView attaches holder views itself.
            val ivImg = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_adapter_icon, parent, false)
            return IconViewHolder(ivImg).apply {
                // The ivImg child must exist in home_adapter_icon, because onBindView uses this
                // field for URL pages.
                image = ivImg.findViewById(R.id.ivImg)
            }
        }
    }
}
