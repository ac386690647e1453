/*
 * Serves the add-terminal screen as item-click listener, child-click listener, activity-result
 * callback and permission callback at once; the mode given at construction selects which activity
 * result it handles. Granted permissions open ScanQrActivity in result-only mode. Mode 2 takes
 * picked image Uris, mode 4 a chosen team, and other modes a scanned code. Item clicks open the
 * picker for an empty slot or preview a filled one, while child clicks remove that photo.
 */
package app.tmn.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialog.PhotoPickerPopup
import app.locale.Logger
import app.permission.PermissionCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ModifyPhoto
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.monitor.carinfo.PhotoViewActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity

class TmnManagerActivityCallback(private val activity: AddTmnActivity, private val mode: Int) :
    OnItemClickListener, OnItemChildClickListener,
    ActivityResultCallback<Any?>, PermissionCallback {
    /**
     * Only when every permission is granted is the scanner launched through pickPhotoLauncher; any
     * denial just shows scan_disable_msg.
     */
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        if (allGranted) {
            activity.pickPhotoLauncher.launch(
                Intent(
                    activity,
                    ScanQrActivity::class.java
                ).putExtra("isOnlyResult", true)
            )
        } else {
            val string = activity.getString(R.string.scan_disable_msg)
            com.bumptech.glide.AppSession.showToast(string, activity)
        }
    }

    override fun onActivityResult(result: Any?) {
        when (mode) {
            2 -> {
                val uris = result as List<Uri>
                if (uris.isNotEmpty()) {
                    // Takes at most the free slots: 5 picked with 3 free passes only the first 3,
                    // which keeps setPhotoUris within the eight slots.
                    val canAdd = Math.min(activity.viewModel.remainingSlots, uris.size)
                    activity.viewModel.setPhotoUris(uris.take(canAdd))
                }
            }
            4 -> {
                val activityResult = result as ActivityResult
                // A result with no data leaves the team unchanged. A missing extra becomes an
                // empty string, and that empty string does overwrite teamId.
                val data = activityResult.data ?: return
                val teamId = data.getStringExtra("teamId") ?: ""
                val teamName = data.getStringExtra("teamName") ?: ""
                activity.viewModel.teamId = teamId
                activity.binding.itemTeam.setRightText(teamName)
            }
            else -> {
                val activityResult = result as ActivityResult
                // Any result code other than RESULT_OK (-1) is ignored.
                if (activityResult.resultCode != 0xFFFFFFFF.toInt()) return
                val data = activityResult.data ?: return
                val scanResult = data.getStringExtra("ScanResult") ?: ""
                // Only codes that Logger.isValid accepts are written to etCode; other codes show
                // tmn_scan_invalid and leave the field as it was.
                if (Logger.isValid(scanResult)) {
                    activity.binding.etCode.setText(scanResult)
                } else {
                    com.bumptech.glide.AppSession.showToast(R.string.tmn_scan_invalid, activity)
                }
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Any child click on a row removes the photo at that position, and the view model then
        // reposts the list.
        activity.viewModel.removePhoto(position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val photo = activity.photoAdapter.data[position] as ModifyPhoto
        // A slot with neither a path nor a Uri is empty, so the click opens the picker, capped at
        // remainingSlots, instead of a preview.
        if (photo.path.isEmpty() && photo.uri == null) {
            (activity.previewHelper as PhotoPickerPopup).showWithMaxSelectNum(activity.viewModel.remainingSlots)
            return
        }

        // When a slot has both, the Uri takes precedence over the path for the preview.
        if (photo.uri != null) {
            PhotoViewActivity.start(activity, arrayListOf(photo.uri.toString()), 0)
        } else {
            PhotoViewActivity.start(activity, arrayListOf(photo.path), 0)
        }
    }
}
