/*
 * Extension functions that load images into an ImageView through Glide, from URL strings, resource
 * ids or Uris, with a few helpers for views, caches and blocking bitmap fetches. Each load variant
 * builds one Glide request from the same pieces: a lifecycle owner (Context, Activity or
 * Fragment), usually bitmap decoding, and optionally an error or placeholder drawable, disabled
 * disk caching, and circle cropping. The request is started by into(), so loading and caching
 * happen inside Glide. The variants share no state except Glide's own caches, which the two
 * Activity helpers clear.
 */
package com.qc31.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qc31.baselibrary.R
import kotlin.concurrent.thread

/**
 * @Description: GLIDE 加载图片
 */

fun ImageView.loadStringImgError(context: Context, url: String) {
    // Loading into the ImageView makes Glide cancel any earlier request on that same view, so fast
    // rebinding, as in lists, shows only the latest url.
    Glide.with(context).asBitmap().load(url).into(this)
}

/**
 * Glide.with(activity) ties the request to that Activity's lifecycle, so loading pauses and clears
 * with it, whereas a plain Context that is not an Activity falls back to application scope.
 */
fun ImageView.loadStringImgError(activity: Activity, url: String) {
    Glide.with(activity).asBitmap().load(url).into(this)
}

fun ImageView.loadStringImgError(fragment: Fragment, url: String) {
    Glide.with(fragment).asBitmap().load(url).into(this)
}



/**
 * The error drawable appears only when the load fails, and the default is
 * R.mipmap.ic_default_error; no placeholder is shown while loading.
 */
fun ImageView.loadStringDImgError(context: Context, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context).asBitmap().load(url).error(error).into(this)
}

/**
 * The same drawable serves as both placeholder and error image, so the view shows it from the
 * start and keeps it if the url fails.
 */
fun ImageView.loadStringDImgErrorP(context: Context, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context).asBitmap().load(url).placeholder(error).error(error).into(this)
}

fun ImageView.loadStringNoneImg(activity: Activity, url: String) {
    // DiskCacheStrategy.NONE writes nothing to Glide's disk cache, but the memory cache is still
    // used, so a repeat load in the same session can skip the network.
    Glide.with(activity).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun ImageView.loadStringNoneImg(activity: Context, url: String) {
    Glide.with(activity).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}


fun ImageView.loadStringDImgError(activity: Activity, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(activity).asBitmap().load(url).error(error).into(this)
}

fun ImageView.loadStringDImgError(fragment: Fragment, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(fragment).asBitmap().load(url).error(error).into(this)
}

/**
 * The id is passed to load(Int), which Glide treats as a resource id.
 */
fun ImageView.loadIdDImgError(context: Context, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context).asBitmap().load(id).error(error).into(this)
}

fun ImageView.loadIntDImgError(activity: Activity, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(activity).asBitmap().load(id).error(error).into(this)
}

fun ImageView.loadIntDImgError(context: Context, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context).asBitmap().load(id).error(error).into(this)
}

fun ImageView.loadIntDImgError(fragment: Fragment, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(fragment).asBitmap().load(id).error(error).into(this)
}

fun ImageView.loadStringImgNoneError(context: Context, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    // The order of error() and diskCacheStrategy() makes no difference here, because each sets a
    // separate option on the same request.
    Glide.with(context).asBitmap().load(url).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun ImageView.loadStringImgNoneError(activity: Activity, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(activity).asBitmap().load(url).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun ImageView.loadStringImgNoneError(fragment: Fragment, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(fragment).asBitmap().load(url).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun ImageView.loadIdImgNoneError(context: Context, @DrawableRes id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context).asBitmap().load(id).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun ImageView.loadIntImgNoneError(activity: Activity, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(activity).asBitmap().load(id).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun ImageView.loadIntImgNoneError(fragment: Fragment, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(fragment).asBitmap().load(id).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun ImageView.loadCircleStringImg(context: Context, url: String) {
    // requestOptions() returns the same circle-crop transform that some variants pass directly, so
    // the output is a bitmap cropped to a circle that fits the view.
    Glide.with(context)
        .asBitmap().load(url).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleStringImg(activity: Activity, url: String) {
    Glide.with(activity)
        .asBitmap().load(url).apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadCircleStringImg(fragment: Fragment, url: String) {
    Glide.with(fragment)
        .asBitmap().load(url).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImg(context: Context, id: Int) {
    Glide.with(context)
        .asBitmap().load(id).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImg(activity: Activity, id: Int) {
    Glide.with(activity)
        .asBitmap().load(id).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImg(fragment: Fragment, id: Int) {
    Glide.with(fragment)
        .asBitmap().load(id).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleStringImgError(activity: Activity, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    // apply() merges only the options set on the given RequestOptions, so the error drawable set
    // earlier survives the circle-crop transform.
    Glide.with(activity) .asBitmap().load(url).error(error).apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadCircleStringImgError(context: Context, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context) .asBitmap().load(url).error(error).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleStringImgError(fragment: Fragment, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(fragment).asBitmap().load(url).error(error).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImgError(context: Context, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context).asBitmap().load(id).error(error).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImgError(activity: Activity, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(activity).asBitmap().load(id).error(error).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImgError(fragment: Fragment, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(fragment).asBitmap().load(id).error(error).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleStringImgNone(context: Context, url: String) {
    // Circle crop with no disk caching: the source and the cropped result are fetched again
    // whenever they are not in the memory cache.
    Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleStringImgNone(activity: Activity, url: String) {
    Glide.with(activity).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleStringImgNone(fragment: Fragment, url: String) {
    Glide.with(fragment).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImgNone(context: Context, id: Int) {
    Glide.with(context).asBitmap().load(id).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadCircleIntImgNone(activity: Activity, id: Int) {
    Glide.with(activity).asBitmap().load(id).diskCacheStrategy(DiskCacheStrategy.NONE).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImgNone(fragment: Fragment, id: Int) {
    Glide.with(fragment).asBitmap().load(id).diskCacheStrategy(DiskCacheStrategy.NONE).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleStringImgNoneError(activity: Activity, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(activity).asBitmap().load(url).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadCircleStringImgNoneError(context: Context, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context).asBitmap().load(url).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleStringImgNoneError(fragment: Fragment, url: String, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(fragment).asBitmap().load(url).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadCircleIntImgNoneError(context: Context, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context).asBitmap().load(id).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImgNoneError(activity: Activity, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    // skipMemoryCache(true) also bypasses the memory cache, so with NONE every call decodes the
    // resource again.
    Glide.with(activity).asBitmap().load(id).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).apply(requestOptions()).into(this)
}

fun ImageView.loadCircleIntImgNoneError(fragment: Fragment, id: Int, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(fragment).asBitmap().load(id).error(error).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).apply(requestOptions()).into(this)
}

/**
 * frame() picks the video frame at that time in microseconds, so frame = 1_000_000 shows the frame
 * at one second; the error drawable doubles as placeholder.
 */
fun ImageView.loadVideoImg(context: Context, url: String, frame: Long, @DrawableRes error: Int = R.mipmap.ic_default_error) {
    Glide.with(context).asBitmap().load(url).error(error).placeholder(error).frame(frame).into(this)
}


/**
 * Shared by most circle variants; it yields a fresh RequestOptions on every call.
 */
private fun requestOptions(): RequestOptions {
    return RequestOptions.circleCropTransform()
}

fun Activity.clearGlideMemory() {
    // Glide requires clearMemory on the main thread, so call this from UI code.
    Glide.get(this).clearMemory()
}

fun Activity.clearGlideDisk() {
    // clearDiskCache must run off the main thread, so each call starts a new thread and returns
    // before clearing finishes.
    thread {
        Glide.get(this).clearDiskCache()
    }
}

/**
 * Gif以静态图加载
 */
fun ImageView.loadGifAsBitmap(context: Context, gifUri: Uri) {
    // asBitmap decodes only the first frame of an animated GIF, so the view shows a still image.
    Glide.with(context)
            .asBitmap()
            .load(gifUri)
            .into(this)
}


/**
 * asGif keeps the animation; the source must decode as a GIF, or the request fails and the view
 * gets no image.
 */
fun ImageView.loadGif(context: Context, gifUri: Uri) {
    Glide.with(context)
            .asGif()
            .load(gifUri)
            .into(this)
}

/**
 * Photos渐变显示动画加载
 */
fun ImageView.loadPhoto(context: Context, uri: Uri) {
    // Without asBitmap the request yields a Drawable, which the cross-fade transition needs to
    // blend from whatever the view showed before.
    Glide.with(context)
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
}

/**
 * The result is written to the view's background, not an ImageView, so a CustomTarget receives the
 * Drawable; disk caching is off for this request.
 */
fun View.setBackground(context: Context, url: String) {
    Glide.with(context).load(url)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(object : CustomTarget<Drawable>() {

                // Left empty, so clearing the request leaves the last background in place.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // Runs only on success; on failure the background stays unchanged.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    background = resource
                }
            })
}

/**
 * 按给定参数缩放图片
 */
fun Context.getCacheBitmap(uri: Uri, width: Int, height:Int): Bitmap {
    // submit(width, height).get() blocks until decoding ends, so call it from a background thread,
    // since Glide rejects a blocking get on the main thread; failures surface as exceptions from
    // get(). A call with 200, 200 asks Glide for a bitmap sized for a 200x200 target.
    return Glide.with(this).asBitmap().load(uri).submit(width, height).get()
}
