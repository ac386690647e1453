/*
 * Handles two asynchronous results for the host-setting screen. When the permission request
 * succeeds, the QR scanner is opened through the activity's result launcher, and that launcher's
 * result passes the scanned address to the view model. A denial only shows a toast.
 */
package app.handlers

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.permission.PermissionCallback
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import java.util.ArrayList

class SetHostCallbacks(
    private val activity: SetHostActivity
) : PermissionCallback, ActivityResultCallback<ActivityResult> {

    /**
     * Any denied permission counts as failure, and the granted and denied lists are not consulted.
     */
    override fun onPermissionResult(allGranted: Boolean, grantedPermissions: ArrayList<String>, deniedPermissions: ArrayList<String>) {
        if (allGranted) {
            this.activity.resultLauncher.launch(Intent(this.activity, ScanQrActivity::class.java))
        } else {
            AppSession.showToast(this.activity.getString(R.string.camera_permission_denied), this.activity)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A result without data is ignored; missing IP or PORT extras become empty strings, and a
        // missing ISHTTPS extra defaults to false.
        val data = result.getData()
        if (data != null) {
            var stringExtra = data.getStringExtra("IP")
            if (stringExtra == null) {
                stringExtra = ""
            }
            var stringExtra2 = data.getStringExtra("PORT")
            if (stringExtra2 == null) {
                stringExtra2 = ""
            }
            this.activity.getViewModel().applyHost(stringExtra, stringExtra2, data.getBooleanExtra("ISHTTPS", false))
        }
    }
}
