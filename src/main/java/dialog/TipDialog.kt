package dialog

import android.app.AlertDialog
import android.content.Context
import app.privira.DownloadState
import com.qc31.gd_gps.R

/**
 * A small dialog telling the step a recording's upload or a file's download has reached.
 */
class TipDialog(context: Context) : AlertDialog(context) {

    fun show(state: DownloadState) {
        val text = when (state) {
            DownloadState.DownSuccess, DownloadState.COMPLETED -> R.string.download_done
            DownloadState.DownFail, DownloadState.DownCancel -> R.string.download_failed
            DownloadState.UpProgressSuccess, DownloadState.Upload -> R.string.tmn_upload_success
            DownloadState.UploadFail, DownloadState.UpProgressFail, DownloadState.UpCancel,
            DownloadState.UpCancelFail -> R.string.video_upload_failed
            else -> R.string.video_transfer_running
        }
        setMessage(context.getString(text))
        if (!isShowing) show()
    }
}
