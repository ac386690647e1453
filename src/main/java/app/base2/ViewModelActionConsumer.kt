package app.base2

import com.qc31.gd_gps.entity.Version

import io.reactivex.rxjava3.functions.Consumer
class ViewModelActionConsumer(
    val viewModel: MainViewModel,
    val actionId: Int,
) : Consumer<Any?> {

    override fun accept(data: Any?) {
        when (actionId) {
            0 -> {
                viewModel.errorLiveData.postValue(null)
            }

            1 -> {
                // Version check response from server.
                // Compare the remote version against the current app version.
                // If there's a newer APK with a download URL, publish it;
                // otherwise post null.
                val version = data as Version
                val versionString = version.version
                viewModel.latestVersionCode = MainViewModel.parseVersionCode(versionString)
                val localVersionCode = MainViewModel.parseVersionCode(MonitorSettings.currentVersion)
                val liveData = viewModel.versionLiveData
                if (viewModel.latestVersionCode > localVersionCode) {
                    val downloadUrl = version.url
                    if (downloadUrl != null && downloadUrl.length != 0) {
                        liveData.postValue(version)
                        viewModel.apkUrl = version.url
                        return
                    }
                }
                liveData.postValue(null)
            }

            2 -> {
                viewModel.versionLiveData.postValue(null)
            }

            else -> {
                // Countdown tick: emit the remaining seconds, then decrement.
                // When the countdown reaches zero, tell the screen to go on and dispose the timer.
                val tickerSync = viewModel.ticker
                tickerSync.value.onNext(viewModel.countdownSeconds)
                val seconds = viewModel.countdownSeconds
                if (seconds != 0) {
                    viewModel.countdownSeconds = seconds - 1
                } else {
                    viewModel.nextSubject.onNext(seconds)
                    val disposable = viewModel.timerDisposable
                    if (disposable != null && !disposable.isDisposed) {
                        val current = viewModel.timerDisposable
                        current?.dispose()
                        viewModel.timerDisposable = null
                    }
                }
            }
        }
    }
}
