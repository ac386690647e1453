/*
 * Handles the clicks of a TimeRangeDialog, with behaviour chosen by the action code fixed at
 * construction. The confirm path first checks that the chosen start is earlier than the end. It
 * then fills the activity's data helper with channel, times, size and video type, and marks the
 * view model's upload state as querying. Finally it builds an upload request path from the view
 * model's result, subscribes to the request within a scope from AutoDispose, and dismisses the
 * dialog. The two picker paths record in beginSelected which end is being edited, then open the
 * shared date-time picker at that time.
 */
package app.dialog

import android.view.View
import app.api.ApiClient
import app.privira.DownloadState
import app.privira.UploadTaskListener
import app.util2.AppUtils
import app.locale.FileSizeFormatter
import app.util2.DateTimeUtil
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import picker.DateTimePickerDialog

import autodispose2.AutoDispose
// action 0 cancels, 1 confirms the range, 2 picks the start time, any other value picks the end time
class TimeDialogClickListener(val dialog: TimeRangeDialog, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                return
            }
            1 -> {
                // Both times are turned back into compact form and parsed with the same format so
                // they can be compared in milliseconds; a value that fails to parse counts as 0.
                val start = DateTimeUtil.instance.toCompactTime(dialog.startTime)
                val end = DateTimeUtil.instance.toCompactTime(dialog.endTime)
                val compactFormat = DateTimeUtil.instance.compactFormat
                val startTimeMillis = compactFormat.parse(start)?.time ?: 0L
                val endTimeMillis = compactFormat.parse(end)?.time ?: 0L
                // Equal times are rejected as well, and the dialog stays open so the range can be
                // corrected.
                if (startTimeMillis >= endTimeMillis) {
                    val context = dialog.context
                    AppSession.showToast(R.string.start_after_end, context)
                    return
                }

                val startTime = dialog.startTime
                val endTime = dialog.endTime
                val videoType = dialog.videoType
                val unknown = dialog.sizeUnknown
                val presenter = dialog.presenter
                val activity = presenter.activity
                // The helper is shown only while the activity is not finishing, but the text
                // fields below are filled either way.
                if (!activity.isFinishing) {
                    activity.dataHelper.show()
                }
                val helper = activity.dataHelper
                // The view model must already hold a result here; the !! assertion throws if it
                // does not.
                val videoResult = activity.viewModel.result!!

                val channelName = videoResult.channelName
                // A null or empty channel name falls back to the channel_prefix string followed by
                // the channel, so a result with no name on channel 2 shows the prefix followed by
                // 2.
                val channelLabel = if (channelName == null || channelName.isEmpty()) {
                    val string = helper.context.getString(R.string.channel_prefix)
                    string + videoResult.channel
                } else {
                    videoResult.channelName
                }
                val string = helper.getStringResource(R.string.video_channel)
                val term = string + " : " + channelLabel
                helper.binding.tvHeader.setText(term)

                val string2 = helper.getStringResource(R.string.video_start_time)
                val term2 = string2 + " : " + startTime
                helper.binding.tvSubheader.setText(term2)

                val string3 = helper.getStringResource(R.string.video_end_time)
                val term3 = string3 + " : " + endTime
                helper.binding.tvDescription.setText(term3)

                // With an unknown size the value shows as --; otherwise the result's file size
                // goes through FileSizeFormatter.
                val sizeTerm = if (unknown) {
                    val sizeLabel = helper.getStringResource(R.string.video_size)
                    sizeLabel + " : --"
                } else {
                    val sizeLabel = helper.getStringResource(R.string.video_size)
                    val formatted = FileSizeFormatter.format(videoResult.fileSize)
                    sizeLabel + " : " + formatted
                }
                helper.binding.tvSummary.setText(sizeTerm)

                val typeLabel = helper.getStringResource(R.string.video_type)
                // The array is indexed by video type: 1 for mp4, 2 for flv, 3 for mpegts, and 0
                // for any other or empty type, so it needs at least four entries.
                val typeNames = helper.lazyValue.value as Array<String>
                val typeString = when (videoType) {
                    "mp4" -> typeNames[1]
                    "flv" -> typeNames[2]
                    "mpegts" -> typeNames[3]
                    else -> typeNames[0]
                }
                val typeTerm = typeLabel + " : " + typeString
                helper.binding.tvNote.setText(typeTerm)

                val vm = activity.viewModel
                // jdEnabled copies sizeUnknown and later decides whether the request path carries
                // the real file size or 0.
                vm.jdEnabled = unknown
                vm.uploadStatus.setValue(DownloadState.UpQuery)
                val result = vm.result
                // Upload request path for the selected file, with the file size left as 0 when it is unknown
                val url = if (result == null) {
                    ""
                } else {
                    val basePath = vm.baseUrl
                    val fileId = result.fileId
                    val carId = vm.carId
                    val channel = vm.result!!.channel
                    // Both compact times lose their first two characters before going into the
                    // path.
                    val startShort = start.substring(2)
                    val endShort = end.substring(2)
                    val alarmFlag = vm.result!!.alarmFlag
                    val avType = vm.result!!.avType
                    val streamType = vm.result!!.streamType
                    val storeType = vm.result!!.storeType
                    val fileSize = if (vm.jdEnabled) 0L else vm.result!!.fileSize
                    val path = basePath + "/ftp.upload." + fileId + ".@" + carId + "." + channel + "." +
                        startShort + "." + endShort + "." + alarmFlag + "." + avType + "." + streamType + "." +
                        storeType + "." + fileSize
                    // An empty video type leaves the path without a trailing type segment.
                    if (videoType.length == 0) path else path + "." + videoType
                }

                val request = ApiClient.service.fetchUrl(url)
                val scope = AppUtils.wrapProvider(vm)
                val listener = UploadTaskListener(vm, 3)
                val consumer = vm.getErrorHandler()
                // The subscription is bound to the scope from wrapProvider; UploadTaskListener
                // receives the response and the view model's error handler receives failures.
                request.to(AutoDispose.autoDisposable(scope.target)).subscribe(listener, consumer)
                // The dialog closes right after subscribing, without waiting for the request to
                // finish.
                dialog.dismiss()
            }
            2 -> {
                // Records that the start time is being edited, since one picker serves both ends
                // of the range.
                dialog.beginSelected = true
                val picker = dialog.timePicker
                val startTimeValue = dialog.startTime
                (picker.value as DateTimePickerDialog).show(startTimeValue)
                return
            }
            else -> {
                dialog.beginSelected = false
                // Accessing value creates the picker on first use; it opens at the current end
                // time.
                val picker = dialog.timePicker
                val endTimeValue = dialog.endTime
                (picker.value as DateTimePickerDialog).show(endTimeValue)
                return
            }
        }
    }

}
