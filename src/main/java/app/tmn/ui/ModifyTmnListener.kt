/*
 * Serves a terminal-edit screen as one object behind four callback interfaces. A permission result
 * either opens the scan screen or shows a toast. An activity result is read according to kind: 0
 * is a list of picked photos, 4 a team choice, and any other kind a scan result. A child click
 * removes a photo. An item click opens the picker for an empty slot, or otherwise the photo
 * viewer.
 */
package app.tmn.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.binding3.SettingsFormBinding
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ModifyPhoto
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity
import app.dialog.PhotoPickerPopup
import app.locale.Logger
import app.permission.PermissionCallback
import com.qc31.gd_gps.ui.main.monitor.carinfo.PhotoViewActivity

class ModifyTmnListener(private val activity: ModifyTmnActivity,
    private val kind: Int,
) : ActivityResultCallback<Any?>,OnItemClickListener,OnItemChildClickListener,PermissionCallback {
    override fun onResult(granted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) :Unit {
        val tmnActivity = activity
        if (granted) {
            // Only a granted permission opens the scan screen; it goes through takePhotoLauncher,
            // with the isOnlyResult extra set true for that screen.
            tmnActivity.takePhotoLauncher.launch(Intent((tmnActivity),ScanQrActivity::class.java).apply {
                putExtra("isOnlyResult", true)
            })
        }else {
            AppSession.showToast(tmnActivity.getString(R.string.error_no_permission), tmnActivity)
        }
        (Unit)
    }
    override fun onActivityResult(result: Any?) :Unit {
        val tmnActivity = activity
        when(kind) {
            0 -> {
                // Expects a non-null list of Uri; an empty list leaves the view model untouched.
                val photos = (result as List<Any?>?)!!
                if (photos.isNotEmpty()) {
                    // Caps the count at the free slots, e.g. with 3 free slots and 5 photos picked,
                    // only 3 are passed on.
                    val i = Math.min(tmnActivity.viewModel.remainingSlots, photos.size)
                    tmnActivity.viewModel.setPhotoUris(photos.take(i) as List<Uri>)
                }
                (Unit)
            }
            4 -> {
                val data = (result as ActivityResult).data
                if (data != null) {
                    // Missing extras become empty strings, so the team fields are overwritten
                    // whenever the returned intent is present, even if it carries no team.
                    val teamId = data.getStringExtra("teamId") ?: ""
                    val teamName = data.getStringExtra("teamName") ?: ""
                    tmnActivity.viewModel.teamId = teamId
                    tmnActivity.viewModel.tmnName = teamName
                    tmnActivity.binding.labelRow.setRightText(teamName)
                }
                (Unit)
            }
            else -> {
                // Only an OK result with data is read; a scanned string that fails Logger.isValid
                // is not written to the input field, and a toast is shown instead.
                if (((result as ActivityResult).resultCode == Activity.RESULT_OK)) {
                    val data = result.data
                    if (data != null) {
                        val scanResult = data.getStringExtra("ScanResult") ?: ""
                        if (Logger.isValid(scanResult)) {
                            tmnActivity.binding.inputField.setText(scanResult)
                        }else {
                            AppSession.showToast(R.string.error_invalid_qrcode, tmnActivity)
                        }
                    }
                }
                (Unit)
            }
        }
    }
    /**
     * The clicked adapter position is used directly as the index passed to removePhoto.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) :Unit {
        (activity).viewModel.removePhoto((position))
        (Unit)
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) :Unit {
        val tmnActivity = activity
        // The adapter's item at the clicked position must be a ModifyPhoto, or the cast throws.
        val photo = tmnActivity.adapter.data.get(position) as ModifyPhoto
        // A photo with an empty path and no uri opens the picker instead of the viewer, limited to
        // the free slots.
        if ((photo.path.isEmpty() &&( photo.uri == null))) {
            (tmnActivity.helper.value as PhotoPickerPopup).showWithMaxSelectNum(tmnActivity.viewModel.remainingSlots)
            return
        }
        // When present, the uri takes precedence over the path in the viewer; only photos without
        // a uri show their path.
        val uri = photo.uri
        if (uri == null) {
            PhotoViewActivity.start(tmnActivity, arrayListOf(photo.path), 0)
            return
        }
        PhotoViewActivity.start(tmnActivity, arrayListOf(uri.toString()), 0)
    }
}
