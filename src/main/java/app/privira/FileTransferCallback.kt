/*
 * Relays a file transfer's events to the view model. Kind 0 reports on uploadStatus and any other
 * kind reports on downloadStatus; the two branches otherwise do the same work. Progress is stored
 * as a percent string in progressPercent before its status is posted. On success the file is
 * copied to the gallery, localPath is set, and fetched() may pass the file on for playing.
 */
package app.privira

import app.listener2.AppContextHolder

import app.media.FileDownloadListener
import app.media.MediaFiles

import java.io.IOException

class FileTransferCallback(val viewModel: HistoryVideoInfoViewModel, val kind: Int) : FileDownloadListener {

    override fun onCancel() {
        when (kind) {
            0 -> viewModel.uploadStatus.postValue(DownloadState.DownCancel)
            else -> viewModel.downloadStatus.postValue(DownloadState.DownCancel)
        }
    }

    override fun onFailure(e: IOException) {
        when (kind) {
            0 -> viewModel.uploadStatus.postValue(DownloadState.DownFail)
            else -> viewModel.downloadStatus.postValue(DownloadState.DownFail)
        }
    }

    override fun onProgress(total: Long, progress: Long) {
        when (kind) {
            0 -> {
                // The percent is progress over total times 100, truncated: 512 of 2048 bytes gives
                // 25.0 and the string "25". A total of 0 gives NaN or Infinity, which toInt turns
                // into 0 or Int.MAX_VALUE.
                viewModel.progressPercent = progress.toFloat().div(total.toFloat()).times(100.0).toInt().toString()
                viewModel.uploadStatus.postValue(DownloadState.DownProgress)
            }
            else -> {
                viewModel.progressPercent = progress.toFloat().div(total.toFloat()).times(100.0).toInt().toString()
                viewModel.downloadStatus.postValue(DownloadState.DownProgress)
            }
        }
    }

    override fun onStart() {
        when (kind) {
            0 -> viewModel.uploadStatus.postValue(DownloadState.DownStart)
            else -> viewModel.downloadStatus.postValue(DownloadState.DownStart)
        }
    }

    override fun onSuccess(fileName: String) {
        when (kind) {
            0 -> {
                // This is the same directory-and-name form that downloadFile uses when it checks
                // for a file fetched earlier.
                val file = viewModel.downloadDir.path + "/" + fileName
                // Without an application context this throws before localPath is set or any status
                // is posted.
                val context = AppContextHolder.context ?: throw Exception("appContext  not initialized")
                MediaFiles.saveVideoToGallery(context, file)
                viewModel.localPath = file
                viewModel.uploadStatus.postValue(DownloadState.DownSuccess)
                // fetched() posts localPath for playing only when playWhenFetched is set, and it
                // clears that flag.
                viewModel.fetched()
            }
            else -> {
                val file = viewModel.downloadDir.path + "/" + fileName
                val context = AppContextHolder.context ?: throw Exception("appContext  not initialized")
                MediaFiles.saveVideoToGallery(context, file)
                viewModel.localPath = file
                viewModel.downloadStatus.postValue(DownloadState.DownSuccess)
                viewModel.fetched()
            }
        }
    }
}
