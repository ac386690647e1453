/*
 * Handles the history video screen's taps on list items and the storage permission request those
 * taps may start. A tap stores the picked result and car id in the view model, then either opens a
 * player or starts a download. On API levels below 29 a download first asks for write storage
 * access, and onResult runs the same download step once every permission is granted. Terminal
 * files open the time range dialog. Other files show a loading tip and fetch an .flv file named
 * from the title, channel name and times.
 */
package app.privira

import android.content.Intent
import android.os.Build
import android.view.View
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity
import com.qc31.gd_gps.ui.videos.PlatPlayerActivity
import com.qc31.gd_gps.ui.videos.TmnPlayerActivity

class HistoryVideoInfoCallbacks(val activity: HistoryVideoInfoActivity) : ExplainReasonCallback, RequestCallback, OnItemChildClickListener {

    /**
     * Shows the reason dialog naming the storage permission, with confirm and cancel labels, for
     * the permissions in list.
     */
    override fun onExplainReason(scope: ExplainScope, list: List<String>) {
        val message = activity.getString(R.string.permission_needed_format, activity.getString(R.string.permission_storage))
        scope.showRequestReasonDialog(list, message, activity.getString(R.string.confirm_button), activity.getString(R.string.dialog_cancel))
    }

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            if (activity.isTmn) {
                activity.timeRangeDialog.value.show()
                // Each stored time gets "20" put in front before it becomes the dialog's range.
                // onItemChildClick sets result before the request is made, so the !! holds when
                // reached from there.
                activity.timeRangeDialog.value.setRange("20" + activity.viewModel.result!!.startTime, "20" + activity.viewModel.result!!.endTime)
            } else {
                activity.loadingTip.value.show()
                val result = activity.viewModel.result
                if (result != null) {
                    // For example, title "A", channel name "CH1" and times "s" and "e" give
                    // "A.CH1.s.e.flv". downloadFile reuses a non-empty file of that name in its
                    // directory instead of fetching it again.
                    val fileName = activity.viewModel.title + "." + result.channelName + "." + result.startTime + "." + result.endTime + ".flv"
                    activity.viewModel.downloadFile(fileName)
                }
            }
        } else {
            // If any permission is denied, only a toast is shown and nothing is fetched.
            AppSession.showToast(activity, R.string.permission_denied)
        }
    }

    /**
     * item子项控制
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Without a car id the tap is ignored before any view model state changes.
        if (activity.carId.isEmpty()) return
        val result = activity.videoAdapter.data[position]
        activity.viewModel.result = result
        // Assigning carId also sets the view model's baseUrl from that car's host, and the
        // download URL is built on it.
        activity.viewModel.carId = activity.carId
        when (view.id) {
            R.id.textDown -> {
                /**
                 * 文件下载
                 */
                if (Build.VERSION.SDK_INT < 29) {
                    val permission = ArrayList<String>()
                    permission.add("android.permission.WRITE_EXTERNAL_STORAGE")
                    val request = PermissionX.init(activity).permissions(permission)
                    request.explainReasonBeforeRequest()
                    // A fresh callbacks object on the same activity serves the reason dialog, and
                    // another serves the result; both act only through the activity.
                    request.onExplainRequestReason(HistoryVideoInfoCallbacks(activity))
                    request.request(HistoryVideoInfoCallbacks(activity))
                } else {
                    // These steps repeat the granted branch of onResult.
                    if (activity.isTmn) {
                        activity.timeRangeDialog.value.show()
                        activity.timeRangeDialog.value.setRange("20" + activity.viewModel.result!!.startTime, "20" + activity.viewModel.result!!.endTime)
                    } else {
                        activity.loadingTip.value.show()
                        val result = activity.viewModel.result
                        if (result != null) {
                            val fileName = activity.viewModel.title + "." + result.channelName + "." + result.startTime + "." + result.endTime + ".flv"
                            activity.viewModel.downloadFile(fileName)
                        }
                    }
                }
            }
            R.id.textClick -> {
                /**
                 * 视频播放
                 */
                val isT = activity.isTmn
                val cardId = activity.carId
                val title = activity.viewModel.title
                if (isT) {
                    val tmn = Intent(activity, TmnPlayerActivity::class.java)
                    tmn.putExtra("carId", cardId)
                    tmn.putExtra("title", title)
                    // The terminal player gets the whole result, while the platform player below
                    // gets only its file name and duration.
                    tmn.putExtra("data", result)
                    activity.startActivity(tmn)
                } else {
                    val play = Intent(activity, PlatPlayerActivity::class.java)
                    // With no channel name, the title shows the channel prefix string followed by
                    // the channel number, such as the prefix plus 2.
                    val string =
                        if (result.channelName.isNullOrEmpty()) {
                            activity.getString(R.string.channel_prefix) + result.channel
                        } else {
                            result.channelName
                        }
                    play.putExtra("carId", cardId)
                    play.putExtra("title", "$title  $string")
                    play.putExtra("data", result.fileName)
                    play.putExtra("other", result.duration)
                    activity.startActivity(play)
                }
            }
        }
    }
}
