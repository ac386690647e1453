/*
 * Adapts the photo picker's ImageEngine interface to the image-loading extension functions of the
 * base library, each override forwarding its arguments unchanged. A single instance, created
 * lazily under a lock behind a private constructor, is shared by all callers.
 */
package com.qc31.gd_gps.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.huantansheng.easyphotos.engine.ImageEngine
import com.qc31.baselibrary.utils.getCacheBitmap
import com.qc31.baselibrary.utils.loadGif
import com.qc31.baselibrary.utils.loadGifAsBitmap
import com.qc31.baselibrary.utils.loadPhoto

class GlideEngine private constructor(): ImageEngine {

    companion object {
        val instance: GlideEngine by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GlideEngine()
        }
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        imageView.loadPhoto(context, uri)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.loadGifAsBitmap(context, gifUri)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.loadGif(context, gifUri)
    }

    override fun getCacheBitmap(
        context: Context,
        uri: Uri,
        width: Int,
        height: Int
    ): Bitmap? {
        // Returns whatever the extension yields, which may be null.
        return context.getCacheBitmap(uri, width, height)
    }


}
