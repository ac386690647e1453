package app.privira

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.VideoHostPool

import app.history.ToastViewModel

import app.listener2.AppContextHolder

import app.media.MediaFiles

import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle

import com.qc31.gd_gps.entity.HistoryVideo

import java.io.File

class HistoryVideoInfoViewModel : ToastViewModel() {

    var page = 0
    /**
     * A non-empty id also points baseUrl at that car's video host. An empty id leaves the previous
     * baseUrl.
     */
    var carId = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                baseUrl = VideoHostPool.buildHostUrl(VideoHostPool.getHostForCar(value))
            }
        }

    // ====================上传===========================

    var jdEnabled = false

    var baseUrl = ""

    var result: HistoryVideo.Result? = null
    var disposable: SubscriptionHandle? = null
    /**
     * Holds the last state posted to uploadStatus, readable without observing.
     */
    var uploadState = DownloadState.UpQuery
    var statusMessage = ""
    var progressPercent = ""
    var sizeText = ""

    // ====================下载===========================
    var title = ""
    var localPath = ""
    val downloadDirHolder = lazy {
        // Created on first use. Throws IllegalStateException if no app context has been stored
        // yet.
        checkNotNull(AppContextHolder.context).getDir("", Context.MODE_PRIVATE)
    }
    val downloadDir get() = downloadDirHolder.value

    val uploadStatus = MutableLiveData<DownloadState>()
    val uploadStatusView: LiveData<DownloadState> = uploadStatus
    val downloadStatus = MutableLiveData<DownloadState>()
    val downloadStatusView: LiveData<DownloadState> = downloadStatus
    fun downloadFile(fileName: String) {
        val find = File(downloadDir.path, fileName)
        // An existing non-empty file counts as done: success is posted with no network call. A
        // zero-length leftover is fetched again.
        if (find.exists() && find.length() > 0) {
            localPath = downloadDir.path + "/" + fileName
            downloadStatus.postValue(DownloadState.DownSuccess)
            return
        }

        // Example: base "B", car "7", file "f.mp4" give "B/download/44&7&f.mp4".
        val url = baseUrl + "/download/44&" + carId + "&" + result?.fileName
        MediaFiles.startDownload(url, downloadDir.path, fileName, FileTransferCallback(this, 1))
    }

    val fileList = arrayListOf<Any>()

    /** The channel picked in the channel row; key "0" shows the files of every channel. */
    var pass: com.qc31.gd_gps.entity.KeyValue? = null
        set(value) {
            field = value
            queryStatus.value = if (value == null || value.key == "0") fileList
                else fileList.filter { (it as HistoryVideo.Result).channel.toString() == value.key }
        }
    val queryStatus = MutableLiveData<List<*>>()
    val queryStatusView: LiveData<List<*>> = queryStatus
}
