/*
 * Provides the picture selector library's ImageEngine through Glide. Each load method first passes
 * the context to ActivityCompatHelper.assertValidRequest, requires a non-null ImageView, and only
 * then builds a Glide request for that view. Pause and resume are passed on to Glide's request
 * manager for the context. The companion creates one engine lazily.
 */
package app.util2

import android.content.Context
import android.widget.ImageView
import app.di.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.qc31.gd_gps.R

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
class GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (ActivityCompatHelper.assertValidRequest(context) && imageView != null) {
            // The !! assertions mean a null url throws NullPointerException even after the check
            // passes.
            ViewUtils.imageLoad(context!!, url!!, imageView)
        }
    }

    override fun loadImage(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        // Decodes at maxWidth by maxHeight instead of the view's measured size.
        if (ActivityCompatHelper.assertValidRequest(context) && imageView != null) {
            Glide.with(context!!)
                .asDrawable()
                .load(url!!)
                .override(maxWidth, maxHeight)
                .into(imageView)
        }
    }

    /**
     * A 180x180 request scaled by sizeMultiplier 0.5 loads at 90x90. It is center-cropped first
     * and then given 8-pixel rounded corners, so the corners land on the cropped square.
     */
    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        if (ActivityCompatHelper.assertValidRequest(context) && imageView != null) {
            Glide.with(context!!)
                .asDrawable()
                .load(url!!)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(CenterCrop(), RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView)
        }
    }

    /**
     * Grid thumbnails decode at 200x200 and are center-cropped, with the same placeholder shown
     * until the image arrives.
     */
    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (ActivityCompatHelper.assertValidRequest(context) && imageView != null) {
            Glide.with(context!!)
                .load(url!!)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView)
        }
    }

    /**
     * There is no validity check here, so a null context throws at !!.
     */
    override fun pauseRequests(context: Context?) {
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        Glide.with(context!!).resumeRequests()
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy builds one engine on first access, and every caller shares it.
         */
        val engineLock by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlideImageEngine()
        }
    }
}
