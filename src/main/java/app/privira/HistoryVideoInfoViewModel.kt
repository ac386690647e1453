package app.privira

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.VideoHostPool

import app.history.ToastViewModel

import app.listener2.AppContextHolder

import app.media.MediaFiles

import app.api.ApiClient

import app.bus.LiveDataBus

import app.util2.AppUtils

import autodispose2.AutoDispose

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers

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
            fetched()
            return
        }

        // Example: base "B", car "7", file "f.mp4" give "B/download/44&7&f.mp4".
        val url = baseUrl + "/download/44&" + carId + "&" + result?.fileName
        MediaFiles.startDownload(url, downloadDir.path, fileName, FileTransferCallback(this, 1))
    }

    /** Set by videoDownUpload: once the file is saved, it is posted under "key_history_video" to be played. */
    var playWhenFetched = false

    /** The picked file is saved at localPath: a play request hands it to the screen. */
    fun fetched() {
        if (playWhenFetched) {
            playWhenFetched = false
            LiveDataBus.get().with("key_history_video").post(localPath)
        }
    }

    /** Play (the file list's play text): fetches the picked file as videoDownload does, then plays it. */
    fun videoDownUpload(carId: String, isTmn: Boolean) {
        playWhenFetched = true
        videoDownload(carId, isTmn)
    }

    /**
     * Download (the file list's download text). A terminal's file is first uploaded to the platform
     * (ftp.upload with the file's whole time range; UploadTaskListener polls it and fetches the file,
     * reporting on uploadStatus); a platform's file is fetched at once (downloadStatus).
     */
    fun videoDownload(carId: String, isTmn: Boolean) {
        this.carId = carId
        val result = result ?: return
        if (!isTmn) {
            downloadFile(title + "." + result.channelName + "." + result.startTime + "." + result.endTime + ".flv")
            return
        }
        jdEnabled = false
        uploadStatus.value = DownloadState.UpQuery
        val url = baseUrl + "/ftp.upload." + result.fileId + ".@" + carId + "." + result.channel + "." +
            result.startTime + "." + result.endTime + "." + result.alarmFlag + "." + result.avType + "." +
            result.streamType + "." + result.storeType + "." + result.fileSize
        ApiClient.fetchUrl(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AppUtils.wrapProvider(this).provider))
            .subscribe(UploadTaskListener(this, 3), getErrorHandler())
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
