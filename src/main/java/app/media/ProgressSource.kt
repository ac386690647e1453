/*
 * Wraps an okio Source so each read adds its byte count to bytesRead. It passes the content length
 * and the running total to the FileDownloadListener that the ProgressResponseBody holds.
 */
package app.media

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import app.locale.Logger
import app.network.callback.ProgressResponseBody

class ProgressSource(
    delegate: Source,
    val progressHolder: ProgressResponseBody
) : ForwardingSource(delegate) {

    var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        // Reads up to the requested byteCount
        val read = super.read(sink, byteCount)
        // End of stream (-1) adds nothing, so that call repeats the final total.
        bytesRead += if (read != -1L) read else 0L
        Logger.log("shuuuuuuuuuuu${progressHolder.body.contentLength()} $bytesRead")
        (progressHolder.listener as FileDownloadListener).onProgress(progressHolder.body.contentLength(), bytesRead)
        return read
    }
}
