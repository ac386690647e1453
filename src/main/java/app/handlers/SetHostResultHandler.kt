/*
 * Serves SetHostActivity as both a permission callback and an activity-result callback. When every
 * permission is granted, ScanQrActivity is launched through activity.activityLauncher.
 * onActivityResult copies the IP, PORT and ISHTTPS extras of a returned Intent into the host form.
 */
package app.handlers

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import app.permission.PermissionCallback

internal class SetHostResultHandler(
  private val activity: SetHostActivity,
) : ActivityResultCallback<ActivityResult>, PermissionCallback {
  public override fun onPermissionResult(
    isAllGranted: Boolean,
    grantedList: ArrayList<String>,
    deniedList: ArrayList<String>,
  ) {
    // When every permission is granted, ScanQrActivity opens. Otherwise the storage-permission
    // failure string goes to AppSession.showToast.
    if (isAllGranted)
      activity.activityLauncher.launch(Intent(activity, ScanQrActivity::class.java)) else with(activity) {
      AppSession.showToast(getString(R.string.APPLY_STORAGE_PERMISSION_FAIL), this)
    }
  }

  public override fun onActivityResult(result: ActivityResult) {
    val data: Intent? = result.data
    // A result without a data Intent leaves the form unchanged.
    if (data != null) {
      // Missing string extras become empty strings and clear the matching fields, while a missing
      // ISHTTPS counts as false.
      val ip: String = data.getStringExtra("IP") ?: ""
      val port: String = data.getStringExtra("PORT") ?: ""
      val ssl: Boolean = data.getBooleanExtra("ISHTTPS", false)
      // ISHTTPS true selects spinner position 1, and false selects 0. The second argument animates
      // the change.
      activity.binding.spinner.setSelection(if (ssl) 1 else 0, true)
      activity.binding.ipText.setText(ip)
      activity.binding.portText.setText(port)
      // The port cursor goes to the end of the new text, as in the other places portText is set.
      activity.binding.portText.setSelection(activity.binding.portText.getText().length)
    }
  }
}
