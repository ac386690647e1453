package app.popup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.media.MediaFiles
import app.permission.PermissionCallback
import app.util2.AppUtils
import com.qc31.amap.ui.WelcomeActivity
import com.qc31.gd_gps.R

/**
 * WelcomePermissionCallback - runtime-permission result callback and APK-install result callback.
 *
 * onPermissionsResult: when all permissions are granted it runs [AppUtils.logLastLocation],
 *   otherwise it shows a toast; in both cases it then starts the automatic login.
 *
 * onActivityResult: fires after the user returns from the "install unknown apps" settings screen.
 *   If installing is now allowed it installs [MediaFiles.gpsApkPath];
 *   otherwise it shows the install-permission dialog again.
 */
class WelcomePermissionCallback(val activity: WelcomeActivity) : ActivityResultCallback<ActivityResult>, PermissionCallback {

    override fun onPermissionsResult(
        allGranted: Boolean,
        permissionsGranted: ArrayList<String>,
        permissionsDenied: ArrayList<String>,
    ) {
        val a = activity
        // autoLogin runs in both branches. A denial only skips the location log and adds a toast.
        if (allGranted) {
            AppUtils.logLastLocation(a)
            a.viewModel.loginWithSavedAccount()
            return
        }
        com.bumptech.glide.AppSession.showToast(R.string.app_no, a)
        a.viewModel.loginWithSavedAccount()
    }

    override fun onActivityResult(result: ActivityResult) {
        val a = activity
        // Checked again on return because the user can leave settings without granting the
        // permission.
        if (a.packageManager.canRequestPackageInstalls()) {
            com.bumptech.glide.AppHelpers.installApk(a, MediaFiles.gpsApkPath)
            return
        }
        // The dialog is shown again so the user can retry the settings screen.
        a.showInstallPermissionDialog()
    }
}
