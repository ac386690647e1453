package app.handlers

import android.app.AlertDialog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity

/** Asks before the camera opens to scan a server QR code; OK asks for the camera permission. */
class HostLoginDialog(private val activity: SetHostActivity) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.permission_camera)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> HostCallbacks(activity).onCameraPermissionRequest() }
            .show()
    }
}
