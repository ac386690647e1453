/*
 * Serves both outcomes of a QR-code lookup. Kind 0 opens ScanCarActivity with the QrCode under the
 * "data" extra. Any other kind treats the value as a Throwable and toasts its message, or an empty
 * string when it has none.
 */
package app.care

import android.content.Intent
import app.rx.Consumer2
import com.qc31.gd_gps.entity.QrCode
import com.qc31.gd_gps.ui.main.home.home.SearchAllActivity
import com.qc31.gd_gps.ui.main.other.scan.ScanCarActivity

class QrResultConsumer(val activity: SearchAllActivity, val kind: Int) : Consumer2<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val qrCode = value as QrCode
                activity.startActivity(
                    Intent(activity, ScanCarActivity::class.java)
                        .putExtra("data", qrCode)
                )
            }
            else -> {
                val throwable = value as Throwable
                com.bumptech.glide.AppSession.showToast(activity, throwable.message ?: "")
            }
        }
    }
}
