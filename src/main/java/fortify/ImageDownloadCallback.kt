/*
 * Serves two roles built around url. As an OkHttp Callback it decodes the response body into a
 * bitmap and saves it with url as the file name. As an RxJava Function it maps each Long to a
 * team-car query that uses url as the car id. Mode 2 only changes toString.
 */
package fortify

import android.graphics.BitmapFactory
import app.di.ViewUtils
import app.locale.Logger
import app.media.MediaFiles
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ImageDownloadCallback(
    val url: String,
    val mode: Int
) : Callback, Function<Long, Any> {

    override fun onFailure(call: Call, error: IOException) {
        Logger.log("Image download failed: $error")
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        if (body != null) {
            val fileName = url
            // use closes the body even if decoding throws.
            body.use {
                val bitmap = BitmapFactory.decodeStream(it.source().inputStream())
                // decodeStream returns null for data it cannot decode, and in that case nothing is
                // saved.
                if (bitmap != null) {
                    MediaFiles.saveBitmap(bitmap, fileName)
                }
            }
        }
    }

    /**
     * The Long value is ignored, so every item starts the same query, running on the IO scheduler
     * and delivering on the main thread.
     */
    override fun apply(t: Long): Any {
        return ViewUtils.getService().queryTeamCarsList("", url, true, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun toString(): String {
        return when (mode) {
            // Mode 2 shows the url in angle brackets; other modes keep the default object text.
            2 -> "<$url>"
            else -> super.toString()
        }
    }
}
