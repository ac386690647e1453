/*
 * Connects PlatFromActivity to the QR scanner. A granted camera permission opens ScanQrActivity
 * through the activity's launcher, and the scanned address details go to the platform popup.
 */
package app.login

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.permission.PermissionCallback
import com.bumptech.glide.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.login.PlatFromActivity
import com.qc31.gd_gps.ui.main.home.ScanQrActivity

class PlatformActivityHelper(val activity: PlatFromActivity) : PermissionCallback,
    ActivityResultCallback<ActivityResult> {
    override fun onPermissionResult(
        allGranted: Boolean,
        grantedPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    ) {
        if (allGranted) {
            activity.editLauncher.launch(Intent(activity, ScanQrActivity::class.java))
            return
        }
        // If any permission is denied, a formatted message is shown and nothing is launched.
        activity.getString(R.string.app_login_011, activity.getString(R.string.app_position_002)).toast(activity)
    }

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A result without data is ignored; missing extras become empty strings and false.
        if (data != null) {
            val ip = data.getStringExtra("IP").orEmpty()
            val port = data.getStringExtra("PORT").orEmpty()
            val isHttps = data.getBooleanExtra(
                "ISHTTPS",
                false
            )
            activity.platformPopup?.onScanned(ip, port, isHttps)
        }
    }
}
