/*
 * Routes a value posted on a LiveData channel to one handler chosen by kind, casting owner to the
 * type that kind expects. Kinds 0, 4 and 5 wrap the owner in a dedicated observer and forward the
 * value, and kind 2 passes it to a receiver. Kind 3 and the default case either start the package
 * install or ask for install permission. Kind 6 fills in video durations and hands the list to the
 * activity's view model. A cast throws at run time if owner is not the type its kind expects.
 */
package app.historyline.map

import androidx.lifecycle.Observer
import app.alarm4.AlarmFragment
import app.alarm4.AlarmSummaryObserver
import app.bus.LiveDataBus
import app.data.ValueReceiver
import app.history2.FeeCarObserver
import app.history2.FeeFragment
import app.media.MediaFiles
import app.care.BasePermissionActivity
import app.util2.DateTimeUtil
import com.qc31.gd_gps.entity.HistoryVideo
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity

// Shared observer; kind selects which owner type and handler the observed value goes to.
class ObserverDispatcher(
    val owner: Any,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> StopIndexObserver(owner as StopFragment).onChanged(value)
            2 -> (owner as ValueReceiver).receive(value)
            3 -> {
                val activity = owner as LoginActivity
                if (!activity.packageManager.canRequestPackageInstalls()) {
                    activity.initPermission()
                } else {
                    com.bumptech.glide.AppHelpers.installApk(activity, MediaFiles.gpsApkPath)
                }
                // The UpdateVersion channel is removed in both branches, whether the install
                // started or permission was requested.
                LiveDataBus.getInstance().removeChannel("UpdateVersion")
            }
            4 -> FeeCarObserver(owner as FeeFragment).onChanged(value)
            5 -> AlarmSummaryObserver(owner as AlarmFragment).onChanged(value)
            6 -> {
                val list = value as MutableList<HistoryVideo.Result>
                val activity = owner as HistoryVideoInfoActivity
                for (result in list) {
                    val dateTimeUtil = DateTimeUtil.instance
                    // Each time string gets "20" put in front before parsing with the shared date
                    // format; a time that fails to parse counts as 0 ms, so the duration becomes
                    // the other time's value or its negative.
                    val startTime = "20" + result.startTime
                    val endTime = "20" + result.endTime
                    val format = dateTimeUtil.dateFormat
                    val endMillis = format.parse(endTime)?.time ?: 0L
                    val startMillis = format.parse(startTime)?.time ?: 0L
                    result.duration = endMillis - startMillis
                }
                val viewModel = activity.viewModel
                // The view model's file list is replaced in place before the same list is posted,
                // so both hold the computed durations.
                viewModel.fileList.clear()
                viewModel.fileList.addAll(list)
                viewModel.queryStatus.postValue(list)
            }
            else -> {
                val activity = owner as BasePermissionActivity<*>
                if (!activity.packageManager.canRequestPackageInstalls()) {
                    activity.showInstallDialog()
                } else {
                    com.bumptech.glide.AppHelpers.installApk(activity, MediaFiles.gpsApkPath)
                }
                LiveDataBus.getInstance().removeChannel("UpdateVersion")
            }
        }
    }
}
