package app.callbacks

import app.listener2.AppContextHolder
import app.media.FileDownloadListener
import app.media.MediaFiles
import app.privira.DownloadState
import java.io.File
import java.io.IOException

/**
 * Progress of one video download into [model]'s download folder (CallbackDispatcher's download
 * kinds): each step is posted to downState; the saved video is added to the gallery.
 */
class VideoDownloadListener(private val model: BaseViewModel, private val fileName: String) : FileDownloadListener {
    override fun onStart() {
        model.downState.postValue(DownloadState.DownStart)
    }

    override fun onProgress(total: Long, progress: Long) {
        // Percentage complete: current 512 of total 2048 gives 25. With total 0 the float division
        // gives NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
        model.progress = (progress.toFloat() / total * 100.0).toInt()
        model.downState.postValue(DownloadState.DownProgress)
    }

    override fun onSuccess(fileName: String) {
        // The saved file is the download directory joined with the name this download was given.
        val filePath = (model.downloadDir.value as File).path + "/" + this.fileName
        // Throws before the gallery save or any state change if the app context is not set.
        val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
        MediaFiles.saveVideoToGallery(context, filePath)
        model.downState.postValue(DownloadState.DownSuccess)
    }

    override fun onCancel() {}

    override fun onFailure(e: IOException) {
        model.downState.postValue(DownloadState.DownFail)
    }
}
