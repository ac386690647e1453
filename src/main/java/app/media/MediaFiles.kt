/*
 * Keeps the app's downloaded files in one download directory and moves media on and off disk. One
 * lazily built OkHttp client fetches background images directly, and a copy of its builder with a
 * progress interceptor handles file downloads. startDownload with a URL clears cancelled, reports
 * onStart, enqueues a DownloadCallback and keeps the call in currentRequest. saveStreamToFile
 * reads cancelled to pick onCancel over onFailure.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.locale.Logger
import app.network.callback.DownloadCallback
import app.storage.MmkvHolder
import com.bumptech.glide.AppHelpers
import fortify.ImageDownloadCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

object MediaFiles {

    /**
     * Computed once. For download directory /d, gpsApkPath is /d/gps.apk, and the other paths
     * follow the same pattern.
     */
    private val absolutePath = AppHelpers.downloadDir(AppHelpers.appContext()).absolutePath
    val gpsApkPath = absolutePath + "/gps.apk"

    val gpsCczsPath = absolutePath + "/gps_cczs.apk"

    val bgWelcomePath = absolutePath + "/bg_welcome.jpg"

    val bgLoginPath = absolutePath + "/bg_login.jpg"

    val bgLoginLogoPath = absolutePath + "/bg_login_logo.jpg"
    private val client: OkHttpClient by lazy {
        OkHttpClient()
    }
    /**
     * Within this object only startDownload(url, ...) sets it; downloadBackground does not keep
     * its calls.
     */
    var currentRequest: Call? = null

    // While set, a failed save reports onCancel instead of an error
    var cancelled = false

    /**
     * Copies in 2048-byte chunks and passes onSuccess the last path segment, e.g. gps.apk for
     * /d/gps.apk. The callback must be non-null, and the input stream is left for the caller to
     * close.
     */
    fun saveStreamToFile(inputStream: InputStream, filePath: String, callback: FileDownloadListener?) {
        val file = File(filePath)
        try {
            file.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream, 2048)
                callback!!.onSuccess(filePath.split("/").last())
            }
        } catch (e: IOException) {
            // Removes the partial file so nothing truncated stays at filePath.
            file.delete()
            if (cancelled) {
                callback!!.onCancel()
            } else {
                callback!!.onFailure(e)
            }
        }
    }

    /**
     * PNG ignores the quality argument. An IOException is only logged, so callers cannot tell
     * whether the file was written.
     */
    fun saveBitmap(bitmap: Bitmap, path: String) {
        try {
            FileOutputStream(File(path)).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: IOException) {
            Logger.log("Save bitmap failed: $e")
        }
    }

    fun downloadBackground(imageUrl: String, type: String) {
        // Any type other than "0" or "1" selects the logo path.
        val localPath = when (type) {
            "0" -> bgWelcomePath
            "1" -> bgLoginPath
            else -> bgLoginLogoPath
        }
        val requestBuilder = Request.Builder()
        requestBuilder.url(imageUrl)
        // Requests an uncompressed body on a connection that is closed after the response.
        requestBuilder.addHeader("Accept-Encoding", "identity")
        requestBuilder.addHeader("Connection", "close")
        val request = requestBuilder.build()
        val call = client.newCall(request)
        call.enqueue(ImageDownloadCallback(localPath, 1))
    }

    fun saveVideoToGallery(context: Context, videoPath: String) {
        try {
            val resolver = context.contentResolver
            val file = File(videoPath)
            val values = buildVideoValues(file, System.currentTimeMillis())
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                values.put(MediaStore.Video.Media.DATA, file.absolutePath)
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            // A null insert ends the method quietly, with no broadcast.
            val uri = resolver.insert(collection, values) ?: return
            // Bytes are copied into the new entry only on Q and later. On older versions the row
            // points at the original file through its path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Without an output stream nothing is copied, yet the scan broadcast is still
                // sent.
                resolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(videoPath).use { inputStream ->
                        inputStream.copyTo(outputStream, 1444)
                    }
                }
            }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))

        } catch (e: Exception) {
            Logger.log("Save video failed: $e")
        }
    }

    /**
     * Puts the same timestamp in all three date columns and the file's length as SIZE, which is 0
     * for a missing file. From Q on it adds the Movies folder and a timestamped DISPLAY_NAME, so
     * saving one file twice gives two names.
     */
    fun buildVideoValues(file: File, timestamp: Long): ContentValues {
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.TITLE, file.name)
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.DATE_TAKEN, timestamp)
            put(MediaStore.Video.Media.DATE_MODIFIED, timestamp)
            put(MediaStore.Video.Media.DATE_ADDED, timestamp)
            put(MediaStore.Video.Media.SIZE, file.length())
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            val fileName = file.name
            val dotIndex = fileName.lastIndexOf(".")
            val nameWithoutExt = if (dotIndex != -1) {
                fileName.substring(0, dotIndex)
            } else {
                fileName
            }
            val ext = fileName.substringAfterLast('.', "")
            // clip.mp4 with timestamp 12345 becomes clip_12345.mp4. a.b.mp4 keeps the stem a.b,
            // and a name with no dot ends in a bare dot, e.g. clip_12345.
            values.put(
                MediaStore.Video.Media.DISPLAY_NAME,
                "${nameWithoutExt}_$timestamp.$ext"
            )
        }
        return values
    }

    /**
     * cancelled is cleared first so an older cancel cannot turn this failure into onCancel.
     * onStart fires before enqueue, and currentRequest is replaced afterward. Null filePath and
     * fileName pass to DownloadCallback unchanged.
     */
    fun startDownload(url: String, filePath: String?, fileName: String?, callback: FileDownloadListener) {
        cancelled = false
        val clientBuilder = client.newBuilder()
        // Adding the interceptor to a copy limits progress reports to this download.
        clientBuilder.addInterceptor(ProgressInterceptor(callback))
        val downloadClient = clientBuilder.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.addHeader("Accept-Encoding", "identity")
        requestBuilder.addHeader("Connection", "close")
        val request = requestBuilder.build()
        callback.onStart()
        val call = downloadClient.newCall(request)
        val callbackWrapper = DownloadCallback()
        callbackWrapper.filePath = filePath
        callbackWrapper.fileName = fileName
        callbackWrapper.callback = callback
        callbackWrapper.url = url
        call.enqueue(callbackWrapper)
        currentRequest = call
    }

    /**
     * Fetches again the welcome, login and logo images whose addresses the last login saved, so
     * the files stay current for a start without network.
     */
    fun startDownload() {
        // These type codes must match downloadBackground's mapping. A key with no saved address
        // yields the empty default and is skipped.
        val saved = arrayOf("WelcomeBg" to "0", "LoginBg" to "1", "LoginLogo" to "2")
        for ((key, type) in saved) {
            val url = MmkvHolder.getString(key, "")
            if (url.isNotEmpty()) downloadBackground(url, type)
        }
    }
}
