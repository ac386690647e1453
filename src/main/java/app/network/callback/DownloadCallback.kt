package app.network.callback

import app.media.FileDownloadListener
import app.media.MediaFiles
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Saves the body of a download to filePath/fileName (with no fileName, under the name the url ends
 * with) and reports the end to [callback].
 */
class DownloadCallback : Callback {
    var filePath: String? = null
    var fileName: String? = null
    var callback: FileDownloadListener? = null
    var url: String? = null

    override fun onFailure(call: Call, e: IOException) {
        if (MediaFiles.cancelled) callback?.onCancel() else callback?.onFailure(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        if (!response.isSuccessful || body == null) {
            response.close()
            callback?.onFailure(IOException("HTTP ${response.code} for $url"))
            return
        }
        // e.g. ".../download/44&1001&1001_1_250610080000.flv" gives "1001_1_250610080000.flv"
        val name = fileName ?: url!!.substringAfterLast('/').substringAfterLast('&')
        body.use { MediaFiles.saveStreamToFile(it.byteStream(), "$filePath/$name", callback) }
    }
}
