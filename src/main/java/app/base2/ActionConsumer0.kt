package app.base2

import app.bus.LiveDataBus
import app.media.FileDownloadListener
import java.io.IOException

/**
 * Progress of the update download of [viewModel]: the progress goes to downloadLiveData, and a
 * finished download asks for its installation ("UpdateVersion" on the bus).
 */
class ActionConsumer0(val viewModel: MainViewModel, val kind: Int) : FileDownloadListener {
    override fun onStart() {
        viewModel.downloadLiveData.postValue(0)
    }

    override fun onProgress(total: Long, progress: Long) {
        if (total > 0) viewModel.downloadLiveData.postValue((progress * 100 / total).toInt())
    }

    override fun onSuccess(fileName: String) {
        viewModel.downloadLiveData.postValue(100)
        LiveDataBus.getInstance().with("UpdateVersion", Any::class.java).post(true)
    }

    override fun onCancel() {
        viewModel.downloadLiveData.postValue(null)
    }

    override fun onFailure(e: IOException) {
        viewModel.errorLiveData.postValue(e)
    }
}
