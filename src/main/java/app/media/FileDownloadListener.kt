package app.media

import java.io.IOException

/** Progress and end of a file download started through [MediaFiles.startDownload]. */
interface FileDownloadListener {
    fun onStart()

    fun onProgress(total: Long, progress: Long)

    /** The download is saved; [fileName] is the last segment of its path. */
    fun onSuccess(fileName: String)

    fun onCancel()

    fun onFailure(e: IOException)
}
