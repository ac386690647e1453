/*
 * Handles two scan page events by kind: kind 0 is a click that turns scanning off and opens the
 * image picker, and any other kind shows or hides the toast text.
 */
package app.web

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.ui.main.home.ScanQrActivity

class ScanQrClickHandler(
    val activity: ScanQrActivity,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(argument: Any?): Any {
        if (kind == 0) {
            val view = argument as View
            activity.captureManager.isScanEnabled = false
            val intent = Intent("android.intent.action.PICK")
            intent.setType("image/*")
            activity.scanLauncher.launch(intent)
            return Unit
        } else {
            val show = argument as Boolean
            val textView = activity.tvToast
            // Hiding uses GONE, so the text also gives up its layout space.
            textView.visibility = if (!show) View.GONE else View.VISIBLE
            return Unit
        }
    }
}
