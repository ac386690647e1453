package app.historyline.map

import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import app.alarm4.AlarmFragment
import app.bus.LiveDataBus
import app.data.ValueReceiver
import app.binding3.SummaryFormBinding
import app.history2.FeeFragment
import app.media.MediaFiles
import app.ui.loadsir.EmptyStateCallback
import app.update.VersionUpdateActivity
import app.util2.DateTimeUtil
import com.qc31.gd_gps.entity.HistoryVideo
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity

// Shared observer; kind selects which owner type and handler the observed value goes to.
class ObserverDispatcher(
    val owner: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * Each kind assumes a fixed owner type and value type; a mismatch throws ClassCastException
     * here rather than being skipped.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a non-null Int; a null value throws.
                val index = value as Int
                val fragment = owner as StopFragment
                fragment.selectedIndex = index
                fragment.binding.vpStopLine.currentItem = index
                // The previous arrow is hidden on the first page, index 0 or below.
                fragment.binding.ivPrevious.visibility =
                    if (fragment.selectedIndex <= 0) View.INVISIBLE else View.VISIBLE
            }
            2 -> (owner as ValueReceiver).receive(value)
            3 -> {
                val activity = owner as LoginActivity
                if (!activity.packageManager.canRequestPackageInstalls()) {
                    activity.requestInstallPermission()
                } else {
                    com.bumptech.glide.d_2.B(activity, MediaFiles.gpsApkPath)
                }
                // The "UpdateVersion" channel is removed whichever branch ran.
                LiveDataBus.getInstance().removeChannel("UpdateVersion")
            }
            4 -> {
                val text = value as String?
                val fragment = owner as FeeFragment
                // A null or empty value shows the empty state and starts no load.
                if (text.isNullOrEmpty()) {
                    fragment.loadService.showCallback(EmptyStateCallback::class.java)
                } else {
                    fragment.viewModel.deviceNo = text
                    // The car is always stored, but a hidden tab loads only when it is shown again.
                    if (!fragment.viewModel.hidden) {
                        fragment.viewModel.refreshData()
                    }
                }
            }
            5 -> {
                val binding = (owner as AlarmFragment).binding as SummaryFormBinding
                // The observed value is not used; the summary is rebuilt from the view model each
                // time.
                val html = (owner as AlarmFragment).viewModel.getAlarmSummary((owner as AlarmFragment).isAdas)
                val spanned = Html.fromHtml(html)
                binding.summaryRow.setRightText(spanned)
            }
            6 -> {
                val list = value as MutableList<HistoryVideo.Result>
                val activity = owner as HistoryVideoInfoActivity
                for (result in list) {
                    val dateTimeUtil = DateTimeUtil.instance
                    // The stored times get a "20" prefix before parsing with dateFormat; the
                    // duration is end minus start in milliseconds.
                    val startTime = "20" + result.startTime
                    val endTime = "20" + result.endTime
                    val format = dateTimeUtil.dateFormat
                    val endMillis = format.parse(endTime)?.time ?: 0L
                    val startMillis = format.parse(startTime)?.time ?: 0L
                    result.setDuration(endMillis - startMillis)
                }
                val viewModel = activity.getViewModel()
                // The file list is replaced, not appended to.
                viewModel.getFileList().clear()
                viewModel.getFileList().addAll(list)
                viewModel.getQueryStatus().postValue(list)
            }
            else -> {
                // Any kind other than 0 to 6 lands here.
                val activity = owner as VersionUpdateActivity
                if (!activity.packageManager.canRequestPackageInstalls()) {
                    activity.askInstallPermission()
                } else {
                    com.bumptech.glide.d_2.B(activity, MediaFiles.gpsApkPath)
                }
                LiveDataBus.getInstance().removeChannel("UpdateVersion")
            }
        }
    }
}
