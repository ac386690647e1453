/*
 * Collects three callbacks that act on the LoginActivity passed in: a permission result, an
 * activity result and a list item click.
 */
package app.login

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.media.MediaFiles
import app.permission.PermissionCallback
import app.util2.AppUtils
import com.bumptech.glide.AppSession
import com.bumptech.glide.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.login.LoginActivity

class LoginActivityCallbacks(private val activity: LoginActivity) : OnItemClickListener,
    ActivityResultCallback<ActivityResult>, PermissionCallback {

    override fun onPermissionResult(
        allGranted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        if (allGranted) {
            AppUtils.logLastLocation(activity)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val loginActivity = activity
        // The ActivityResult itself is not inspected; whether installs are allowed is read from
        // the package manager, and if they are not, the install dialog is shown instead.
        if (loginActivity.packageManager.canRequestPackageInstalls()) {
            AppHelpers.installApk(loginActivity, MediaFiles.gpsApkPath)
        } else {
            loginActivity.showInstallDialog()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.adapter.selectedPosition = position
        activity.isModify = false
        AppSession.userSession().i(position)
        // notifyDataSetChanged rebinds every row, so after selectedPosition changes both the
        // previously and the newly selected rows are drawn again.
        activity.adapter.notifyDataSetChanged()
    }
}
