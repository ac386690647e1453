/*
 * Handles clicks for the welcome screens, with the behaviour fixed by the role passed at
 * construction. Roles 1 and 3 share one flow for the update popup. The update_now button reads the
 * package info of a downloaded archive, then either asks for install permission or downloads again
 * and restarts the countdown. Any other button goes to the next screen or starts the countdown,
 * depending on isFeatureEnabled. The two roles differ only in the archive path and in which
 * version value they compare.
 */
package app.popup

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.media.MediaFiles
import app.welcome.WelcomeViewModel
import com.qc31.amap.ui.WelcomeActivity
import com.qc31.gd_gps.R
import kotlin.system.exitProcess

/**
 * WelcomeClickListener - click handler shared by the welcome dialogs.
 *
 *   Behaviour changes by [role]:
 *   - 0: dismisses the install dialog and opens the unknown-app-sources settings screen
 *   - 1: update popup buttons, comparing against the archive at [MediaFiles.gpsCczsPath]
 *   - 2: continues to the next screen
 *   - 3: update popup buttons, comparing against the archive at [MediaFiles.gpsApkPath]
 *   - otherwise: dismisses the install dialog and exits the process
 */
class WelcomeClickListener(val activity: WelcomeActivity, private val role: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val a = activity
        when (role) {
            0 -> {
                // The !! throws NullPointerException if installDialog is null, so this role only
                // works while that dialog exists.
                a.installDialog!!.dismiss()
                // The package: URI opens the settings entry for this app; the result comes back
                // through permissionLauncher.
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${a.packageName}"))
                a.permissionLauncher.launch(intent)
            }

            1 -> {
                if (v.id == R.id.update_now) {
                    a.viewModel
                    val context = com.bumptech.glide.AppHelpers.appContext()
                    val path = MediaFiles.gpsCczsPath
                    val packageArchiveInfo = context.packageManager.getPackageArchiveInfo(path, 1)
                    // If the archive cannot be read, the info is null and parseVersion receives an
                    // empty string instead of a versionCode.
                    val versionCode = WelcomeViewModel.parseVersion(
                        if (packageArchiveInfo != null) packageArchiveInfo.versionCode.toString() else ""
                    )
                    if (versionCode >= 0) {
                        a.checkInstallPermission()
                    } else {
                        a.viewModel.downloadUpdate()
                        a.viewModel.startCountdown()
                    }
                } else {
                    // isFeatureEnabled.value must be set here, because the !! throws on null.
                    if (a.isFeatureEnabled.value!!) {
                        a.jumpToNext()
                    } else {
                        a.viewModel.startCountdown()
                    }
                }
            }

            2 -> {
                a.jumpToNext()
            }

            3 -> {
                if (v.id == R.id.update_now) {
                    a.viewModel
                    val context = com.bumptech.glide.AppHelpers.appContext()
                    val path = MediaFiles.gpsApkPath
                    val packageArchiveInfo = context.packageManager.getPackageArchiveInfo(path, 1)
                    val versionName = packageArchiveInfo?.versionName ?: ""
                    // Installs when the parsed versionName is at least latestVersionCode: 12
                    // against 12 installs, while 11 against 12 downloads again and restarts the
                    // countdown.
                    if (WelcomeViewModel.parseVersion(versionName) >= a.viewModel.latestVersionCode) {
                        a.checkInstallPermission()
                    } else {
                        a.viewModel.downloadUpdate()
                        a.viewModel.startCountdown()
                    }
                } else {
                    if (a.isFeatureEnabled.value!!) {
                        a.jumpToNext()
                    } else {
                        a.viewModel.startCountdown()
                    }
                }
            }

            else -> {
                a.installDialog!!.dismiss()
                exitProcess(0)
            }
        }
    }
}
