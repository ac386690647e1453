/*
 * Handles photo and video input for the repair-info screen in one class that serves as permission
 * callback, activity-result callback and list click listener; kind only selects the
 * activity-result branch. Every photo path works on the view model's six-slot photos list, where
 * filled slots sit in front, photoIndex counts them and remainingCount is maxCount minus
 * photoIndex. Each photo change ends by posting photos to photoListData.
 */
package app.repair

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.permission.PermissionCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NewPhoto
import com.qc31.gd_gps.ui.main.other.repairmanage.RepairInfoActivity

class RepairPhotoCallback(
    private val activity: RepairInfoActivity,
    private val kind: Int
) : OnItemChildClickListener, PermissionCallback, ActivityResultCallback<Any>,
    OnItemClickListener {
    override fun onPermissionResult(
        granted: Boolean,
        shouldRationale: ArrayList<String>,
        forever: ArrayList<String>
    ) {
        val rawValue = activity
        // Once permission is granted, the system video recorder opens; quality 1 asks for high
        // quality, and the duration limit is 60 seconds.
        if (granted) {
            rawValue.launcher.launch(
                Intent("android.media.action.VIDEO_CAPTURE")
                .apply {
                    putExtra("android.intent.extra.videoQuality", 1)
                    putExtra("android.intent.extra.durationLimit", 60)
                    putExtra("android.intent.extra.finishOnCompletion", true)
                })
            return
        }
        // A denied permission only shows a toast.
        com.bumptech.glide.AppSession.showToast(R.string.push_not_ready, rawValue)
    }

    override fun onActivityResult(result: Any) {
        val rawValue = activity
        when (kind) {
            2 -> {
                val result3 = result as ActivityResult
                val data = result3.data
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        // resolve the file path of the recorded video
                        val cursor = rawValue.contentResolver.query(uri, null, null, null, null)
                        try {
                        // The "_data" column holds the file path of the recorded video;
                        // getColumnIndexOrThrow throws if the provider lacks that column, and the
                        // finally block still closes the cursor.
                        val columnIndex = cursor?.getColumnIndexOrThrow("_data")
                        cursor?.moveToFirst()
                        if (columnIndex != null) {
                            rawValue.viewModel.capturePath = cursor!!.getString(columnIndex)
                            // Glide shows a frame taken 1000 microseconds into the video as the
                            // preview and falls back to the capture icon; the play icon is then
                            // made visible, since 0 is View.VISIBLE.
                            Glide.with(rawValue).load(uri)
                                .error(R.mipmap.icon_capture_video)
                                .placeholder(R.mipmap.icon_capture_video)
                                .frame(1000L)
                                .into(rawValue.binding.preview)
                            rawValue.binding.playIcon.setVisibility(0)
                        }
                        } finally {
                            cursor?.close()
                        }
                    }
                }
            }

            else -> {
                val result2 = result as List<*>
                if (result2.isNotEmpty()) {
                    // At most remainingCount picks are kept: with 2 free slots and 5 picked
                    // images, only the first 2 are stored, in slots photoIndex and photoIndex + 1.
                    val list = result2.take(
                        rawValue.viewModel.remainingCount.coerceAtMost(result2.size)
                    )
                    val bindingData = rawValue.viewModel.photoListData
                    val photoListView = rawValue.viewModel.photos
                    // With no free slots the list comes out empty, and the current slots are
                    // published again unchanged.
                    if (list.isEmpty()) {
                        bindingData.postValue(photoListView)
                    } else {
                        for (uri in list) {
                            photoListView[rawValue.viewModel.photoIndex].uri = uri as Uri
                            val localViewModel = rawValue.viewModel
                            localViewModel.photoIndex++
                        }
                        val localViewModel2 = rawValue.viewModel
                        localViewModel2.remainingCount =
                            localViewModel2.maxCount - localViewModel2.photoIndex
                        bindingData.postValue(photoListView)
                    }
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val rawValue = activity
        // Removing the slot and adding a fresh empty copy at the end keeps six entries with the
        // filled ones in front: with 3 filled and position 1 deleted, photoIndex becomes 2 and
        // remainingCount 4.
        rawValue.viewModel.photos.removeAt(position)
        rawValue.viewModel.photoIndex--
        rawValue.viewModel.photos.add(rawValue.viewModel.emptyPhoto.copy())
        val localViewModel5 = rawValue.viewModel
        localViewModel5.remainingCount = localViewModel5.maxCount - localViewModel5.photoIndex
        rawValue.viewModel.photoListData.postValue(rawValue.viewModel.photos)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val rawValue = activity
        val uri = rawValue.photoAdapter.data[position] as NewPhoto
        // Only an empty slot opens the selector, limited to the number of free slots; taps on
        // filled slots do nothing.
        if (uri.path.isEmpty() && uri.uri == null) {
            rawValue.scopeHelper.value.showWithMaxSelectNum(rawValue.viewModel.remainingCount)
        }
    }
}
