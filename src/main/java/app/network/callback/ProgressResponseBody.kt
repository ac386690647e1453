/*
 * Wraps an OkHttp response body so that reads go through a source wrapper, chosen by which
 * constructor built it. The one-argument constructor (mode 0) wraps the body's source in a
 * ResponseBodySource right away. The listener constructor (mode 1) builds a ProgressSource only on
 * the first source() call. Length and content type are passed straight through from the wrapped
 * body.
 */
package app.network.callback

import app.media.FileDownloadListener
import app.media.ProgressSource
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody private constructor(
    val mode: Int,
    val body: ResponseBody,
    val listener: FileDownloadListener?
) : ResponseBody() {

    var cachedSource: BufferedSource? = null

    constructor(body: ResponseBody) : this(0, body, null) {
        cachedSource = ResponseBodySource(body.source(), this).buffer()
    }

    constructor(body: ResponseBody, listener: FileDownloadListener) : this(1, body, listener)

    override fun contentLength(): Long = body.contentLength()
    override fun contentType(): MediaType? = body.contentType()

    override fun source(): BufferedSource {
        return when (mode) {
            // Mode 0 relies on the one-argument constructor having already set cachedSource, so
            // the non-null assertion holds for that path.
            0 -> cachedSource!!
            else -> {
                // Wrapped lazily on first access
                if (cachedSource == null) {
                    cachedSource = ProgressSource(body.source(), this).buffer()
                }
                cachedSource!!
            }
        }
    }

    override fun close() {
        when (mode) {
            // Mode 0 closes the wrapped body directly; mode 1 uses the base ResponseBody close,
            // which closes through source(), so the progress wrapper may be created just to be
            // closed.
            0 -> body.close()
            else -> super.close()
        }
    }
}
