/*
 * Drives a terminal video upload with one consumer class whose kind picks the step. Kind 3 handles
 * the upload request's reply, 1 handles each polling tick, 0 handles each poll reply, and 2
 * handles a cancel reply. An accepted upload starts a three-second interval that makes a kind 1
 * listener, and each tick queries ftp.result for the file id. Each reply, parsed as VideoState,
 * either reports progress, or stops polling and starts the download, or stops polling and reports
 * failure. Each step records uploadState or the shown text before posting to uploadStatus.
 */
package app.privira

import app.api.ApiClient
import app.core.ServerUrls
import app.di.ViewUtils
import app.locale.JsonUtils
import app.locale.FileSizeFormatter
import app.media.MediaFiles
import app.rx.Consumer2
import app.util2.AppUtils
import autodispose2.AutoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.qc31.gd_gps.entity.VideoState

import java.util.concurrent.TimeUnit

class UploadTaskListener(val viewModel: HistoryVideoInfoViewModel, val kind: Int) : Consumer2<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                // The reply is cast to a String and parsed as JSON, so any other type of value
                // throws here.
                val videoState = JsonUtils.gson.fromJson(t as String, VideoState::class.java)
                when (videoState.state) {
                    "0" -> {
                        /**
                         * 1：成功 创建任务
                         */
                        viewModel.disposable?.dispose()

                        /**
                         * 下载文件
                         */
                        videoState.url?.let {
                            // Polling has just been stopped. The file is fetched into the download
                            // directory with no name given, and FileTransferCallback kind 0
                            // reports on uploadStatus, so the upload and its download share one
                            // status stream. With no url in the reply no download starts, yet
                            // UpProgressSuccess is still posted.
                            MediaFiles.startDownload(it, viewModel.downloadDir.path, null, FileTransferCallback(viewModel, 0))
                        }
                        viewModel.uploadState = DownloadState.UpProgressSuccess
                        viewModel.uploadStatus.postValue(DownloadState.UpProgressSuccess)
                    }
                    "97" -> {
                        /**
                         * 2：进行中
                         */
                        viewModel.statusMessage = ServerUrls.getCodeDescription(videoState.state ?: "")
                        // State 97 updates only the message; progress and size keep their last
                        // values.
                        viewModel.uploadState = DownloadState.UpProgress
                        viewModel.uploadStatus.postValue(DownloadState.UpProgress)
                    }
                    "98" -> {
                        /**
                         * 2：进行中
                         */
                        val size = videoState.size
                        // A missing size is formatted as 0 here, but the check below shows dashes
                        // for it instead.
                        val sizeText = FileSizeFormatter.format(videoState.size ?: 0L)
                        var progress = "--%"
                        if (size == null) {
                            viewModel.progressPercent = "--%"
                            viewModel.sizeText = "--"
                        } else {
                            // The server's jd is used only while jdEnabled is false, which
                            // videoDownload sets. A jd of "45" shows "45%", and a missing jd shows
                            // "00%". While jdEnabled is true, the text stays "--%".
                            if (!viewModel.jdEnabled) {
                                progress = (videoState.jd ?: "00") + "%"
                            }
                            viewModel.progressPercent = progress
                            viewModel.sizeText = sizeText
                        }
                        viewModel.statusMessage = ServerUrls.getCodeDescription(videoState.state ?: "")
                        viewModel.uploadState = DownloadState.UpProgress
                        viewModel.uploadStatus.postValue(DownloadState.UpProgress)
                    }
                    else -> {
                        /**
                         * 3：失败
                         */
                        viewModel.disposable?.dispose()
                        // Any state other than 0, 97 or 98, including a missing one, ends polling
                        // and is shown as a failure with that state's description.
                        viewModel.statusMessage = ServerUrls.getCodeDescription(videoState.state ?: "")
                        viewModel.uploadState = DownloadState.UpProgressFail
                        viewModel.uploadStatus.postValue(DownloadState.UpProgressFail)
                    }
                }
            }
            1 -> {
                ViewUtils.apiClient()
                var url = ""
                val result = viewModel.result
                if (result != null) {
                    // The poll URL is the base URL plus ftp.result and the picked file's id; for
                    // id 7 it ends in "/ftp.result.7".
                    url = viewModel.baseUrl + "/ftp.result." + result.fileId
                }
                val request = ApiClient.fetchUrl(url)
                val scheduled = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val scope = AppUtils.wrapProvider(viewModel)
                // Each tick makes a new request tied to the view model's lifetime, and a kind 0
                // listener handles its reply on the main thread.
                scheduled.to(AutoDispose.autoDisposable(scope.provider)).subscribe(UploadTaskListener(viewModel, 0), viewModel.getErrorHandler())
            }
            2 -> {
                val videoState = JsonUtils.gson.fromJson(t as String, VideoState::class.java)
                // State 0 means the cancel succeeded; any other state records its description and
                // a cancel failure.
                viewModel.uploadState = when (videoState.state) {
                    "0" -> DownloadState.UpCancel
                    else -> {
                        viewModel.statusMessage = ServerUrls.getCodeDescription(videoState.state ?: "")
                        DownloadState.UpCancelFail
                    }
                }
                viewModel.uploadStatus.postValue(viewModel.uploadState)
            }
            else -> {
                val videoState = JsonUtils.gson.fromJson(t as String, VideoState::class.java)
                when (videoState.state) {
                    "0" -> {
                        // An earlier poll is stopped before the new interval's handle replaces it,
                        // so the stored handle refers to the newest poll.
                        viewModel.disposable?.dispose()
                        // poll the upload result every 3 seconds
                        val interval = Observable.interval(3L, TimeUnit.SECONDS)
                        val scheduler = AndroidSchedulers.mainThread()
                        val observed = interval.observeOn(scheduler)
                        val scope = AppUtils.wrapProvider(viewModel)
                        // The interval's first tick comes after three seconds, not at once.
                        viewModel.disposable = observed.to(AutoDispose.autoDisposable(scope.provider)).subscribe(UploadTaskListener(viewModel, 1))
                        viewModel.uploadState = DownloadState.Upload
                    }
                    else -> {
                        viewModel.statusMessage = ServerUrls.getCodeDescription(videoState.state ?: "")
                        // A refused upload request starts no polling.
                        viewModel.uploadState = DownloadState.UploadFail
                    }
                }
                viewModel.uploadStatus.postValue(viewModel.uploadState)
            }
        }
    }
}
