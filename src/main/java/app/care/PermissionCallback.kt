/*
 * Receives two kinds of results for BasePermissionActivity. PermissionX results come with mode 0
 * for the foreground-service request and any other mode for the notification request. The return
 * from the unknown-sources settings page is checked against the live install permission, which
 * either installs the APK or shows the install dialog again; this repeats until the permission is
 * granted or cancel ends the process.
 */
package app.care

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.media.MediaFiles
import app.util2.MenuManager
import com.bumptech.glide.AppSession
import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.R

import com.permissionx.guolindev.callback.RequestCallback
internal class PermissionCallback(private val activity: BasePermissionActivity<*>, private val mode: Int) : RequestCallback, ActivityResultCallback<ActivityResult> {

    override fun onResult(all: Boolean, granted: List<String>, denied: List<String>) {
        when (mode) {
            0 -> {
                // all is true only when every requested permission was granted; only then does the
                // lazily built foregroundIntent start the service.
                if (all) activity.startForegroundService(activity.foregroundIntent.value)
                else AppSession.showToast(R.string.anniu186, activity)
            }
            else -> {
                // After a notification grant only the number stream starts; the foreground
                // permission is not requested from here.
                if (all) {
                    MenuManager.runNumberStream()
                } else {
                    AppSession.showToast(R.string.anniu186, activity)
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // The ActivityResult is not inspected; canRequestPackageInstalls is asked directly,
        // because leaving the settings page says nothing about whether the user allowed installs.
        if (activity.packageManager.canRequestPackageInstalls()) {
            AppHelpers.installApk(activity, MediaFiles.gpsApkPath)
        } else {
            activity.showInstallDialog()
        }
    }
}
