/*
 * Handles activity results for the external web page by kind. Kind 0 is a QR scan, whose text goes
 * to the activity's scan callback. Any other kind is a file pick, whose single URI goes to the
 * page's pending file callback, which is then cleared.
 */
package app.web

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.ui.main.home.ExteWebActivity

class ExteWebResultHandler(
    val activity: ExteWebActivity,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 0) {
            val resultCode = ExteWebActivity.DEFAULT_CODE
            val resultCode2 = result.resultCode
            // -1 is Activity.RESULT_OK. An OK result with no data calls nothing back, while any
            // other code reports a failure with empty text.
            if (resultCode2 == -1) {
                val data = result.data
                if (data != null) {
                    val scanResult = data.getStringExtra("ScanResult") ?: ""
                    activity.callScanBack(activity.scanType, scanResult, true)
                }
            } else {
                activity.callScanBack(activity.scanType, "", false)
            }
        } else {
            val resultCode = ExteWebActivity.DEFAULT_CODE
            val data = result.data
            if (data != null && data.data != null) {
                val uri = data.data
                activity.filePathCallback?.onReceiveValue(arrayOf(uri!!))
                activity.filePathCallback = null
            } else {
                activity.filePathCallback?.onReceiveValue(null)
                activity.filePathCallback = null
            }
        }
    }
}
