/*
 * Handles activity results and photo-list clicks for ModifyCarActivity, writing what comes back
 * into its viewModel fields and binding views. The `kind` given at construction picks the branch,
 * so the same class is registered once per launcher or adapter with a different kind. Photos live
 * in a fixed-size list of slots: filled slots sit at the front and are counted by
 * selectedPhotoCount, with remainingPhotos kept at maxPhotos minus that count. Each change to the
 * slots ends by posting the list to photosLiveData so the grid redraws.
 */
package app.addcar

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.locale.JsonUtils
import app.locale.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.main.other.newaddcar.ModifyCarActivity

class ModifyCarResultListener(
        @JvmField val activity: ModifyCarActivity,
        @JvmField val kind: Int,
) : ActivityResultCallback<Any?>, OnItemClickListener, OnItemChildClickListener {

    /**
     * What `result` holds depends on kind: kind 6 expects a List<Uri>, and every other kind an
     * ActivityResult. A mismatch throws ClassCastException at the cast.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                result as ActivityResult
                activity.viewModel.resetPassNames()
                // resetPassNames runs before parsing, so a missing "data" extra makes Gson return
                // null and the branch returns with pass names already cleared.
                val tmnManager = JsonUtils.gson.fromJson(result.data?.getStringExtra("data"), TmnManager::class.java) ?: return
                // deviceType holds the team id chosen in the else branch below. The terminal's
                // key, id and pictures are applied only when its teamId matches that team;
                // otherwise pass names are cleared.
                if (activity.viewModel.deviceType == tmnManager.teamId) {
                    activity.viewModel.passNames = tmnManager.tmnId
                    activity.binding.tmnKeyText.setText(tmnManager.tmnKey)
                    activity.viewModel.passCodes = tmnManager.tmnKey
                    activity.viewModel.fillPassNames(tmnManager.pics)
                } else {
                    activity.viewModel.passNames = ""
                    activity.viewModel.fillPassNames(null)
                }
            }

            // Same as kind 0, except the terminal is applied without checking its team.
            1 -> {
                result as ActivityResult
                activity.viewModel.resetPassNames()
                val tmnManager = JsonUtils.gson.fromJson(result.data?.getStringExtra("data"), TmnManager::class.java) ?: return
                activity.binding.tmnKeyText.setText(tmnManager.tmnKey)
                activity.viewModel.passCodes = tmnManager.tmnKey
                activity.viewModel.passNames = tmnManager.tmnId
                activity.viewModel.fillPassNames(tmnManager.pics)
            }

            2 -> { // 选择车辆
                result as ActivityResult
                val data = result.data
                // A result without data, such as a cancelled pick, leaves the form untouched.
                if (data != null) {
                    activity.binding.carNoEdit.setText("")
                    activity.binding.vinEdit.setText("")
                    activity.binding.carTypeView.setRightText("")
                    activity.binding.teamView.setRightText("")
                    activity.binding.tmnKeyText.setText("")
                    activity.binding.simEdit.setText("")
                    activity.binding.driverEdit.setText("")
                    activity.binding.remarkEdit.setText("")
                    // Reset the form state and all photo slots to empty
                    val viewModel = activity.viewModel
                    viewModel.carNo = ""
                    viewModel.vin = ""
                    viewModel.carType = ""
                    viewModel.simNo = ""
                    viewModel.deviceNo = ""
                    viewModel.deviceType = ""
                    viewModel.driver = ""
                    viewModel.remark = ""
                    viewModel.carColor = ""
                    val photos = viewModel.photos
                    // Every slot is replaced with emptyPhoto.copy() rather than the same object,
                    // because kind 6 edits slots in place.
                    photos.forEachIndexed { index, _ ->
                        photos[index] = viewModel.emptyPhoto.copy()
                    }
                    viewModel.selectedPhotoCount = 0
                    // Restores the counter rule: none selected, so all maxPhotos are free.
                    viewModel.remainingPhotos = viewModel.maxPhotos
                    viewModel.photosLiveData.postValue(photos)
                    viewModel.resetPassNames()
                    val carId = data.getStringExtra("carId") ?: ""
                    val carName = data.getStringExtra("carName") ?: ""
                    activity.binding.carLayout.visibility = View.VISIBLE
                    activity.binding.carView.setRightText(carName)
                    activity.viewModel.carId = carId
                    // Car details are loaded only after every field has been cleared above.
                    activity.viewModel.loadCar(carId)
                    // When "no_auth" is "false", the team picker is enabled and shows its end
                    // drawable. Any other value disables it and strips its drawables. When the
                    // extra is absent, the picker is left as it was.
                    val stringExtra = data.getStringExtra("no_auth")
                    if (stringExtra != null) {
                        stringExtra.equals("false")
                        activity.binding.teamView.isEnabled = stringExtra.equals("false")
                        if (stringExtra.equals("false")) {
                            val endDrawable: Drawable? = activity.binding.teamView.endDrawable
                            endDrawable?.let {
                                // setCompoundDrawables draws nothing unless bounds are set, so the
                                // drawable is sized to its minimum width and height first.
                                endDrawable.setBounds(0, 0, endDrawable.minimumWidth, endDrawable.minimumHeight)
                                activity.binding.teamView.binding.rightTextView.setCompoundDrawables(null, null, endDrawable, null)
                            }
                        } else {
                            activity.binding.teamView.binding.rightTextView.setCompoundDrawables(null, null, null, null)
                        }
                    }
                }
            }

            6 -> {//选择照片
                result as List<Uri>
                if (result.isNotEmpty()) {
                    val remainingPhotos = activity.viewModel.remainingPhotos
                    // Caps the pick to the free slots. For example, with 2 remaining and 5 chosen,
                    // only the first 2 are used. With 0 remaining, nothing is taken and the list
                    // is just re-posted.
                    val selectedCount = minOf(remainingPhotos, result.size)
                    val selectedUris = result.take(selectedCount)
                    val liveData = activity.viewModel.photosLiveData
                    val photos = activity.viewModel.photos
                    if (selectedUris.isEmpty()) {
                        liveData.postValue(photos)
                    } else {
                        selectedUris.forEach {
                            // Slots are filled from index selectedPhotoCount upward, which keeps
                            // the filled slots contiguous at the front.
                            val photo = photos.get(activity.viewModel.selectedPhotoCount)
                            // key and path are cleared so the slot is treated as a local uri and
                            // not a path-based photo.
                            photo.key = ""
                            photo.path = ""
                            photo.uri = it
                            activity.viewModel.selectedPhotoCount++
                        }
                        // For example, with maxPhotos 9 and 4 selected, remainingPhotos becomes 5.
                        activity.viewModel.remainingPhotos = activity.viewModel.maxPhotos - activity.viewModel.selectedPhotoCount
                        liveData.postValue(photos)
                    }
                }
            }

            else -> {
                // Any other kind is a team pick. It stores teamId in deviceType and the team name
                // in deviceNo, and the kind 0 branch compares against that deviceType.
                result as ActivityResult
                val data = result.data
                if (data != null) {
                    val teamId = data.getStringExtra("teamId") ?: ""
                    val teamName = data.getStringExtra("teamName") ?: ""
                    activity.viewModel.deviceType = teamId
                    activity.viewModel.deviceNo = teamName
                    activity.binding.teamView.setRightText(teamName)
                }
            }
        }
    }

    /**
     * Deletes the tapped slot and appends an empty copy at the end. This keeps the list size
     * constant and the filled slots at the front, then decrements the count and recomputes what
     * remains.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val photos = activity.viewModel.photos
        val photo = photos.get(position)
        // A photo whose path is an http URL is recorded in selectedPasses as "key|path" before it
        // is removed.
        if (photo.path.startsWith("http")) activity.viewModel.selectedPasses.add("${photo.key}|${photo.path}".toString())
        photos.removeAt(position)
        activity.viewModel.selectedPhotoCount--
        Logger.log("=copy===============${activity.viewModel.emptyPhoto.copy()}")
        photos.add(activity.viewModel.emptyPhoto.copy())
        activity.viewModel.remainingPhotos = activity.viewModel.maxPhotos - activity.viewModel.selectedPhotoCount
        activity.viewModel.photosLiveData.postValue(photos)
    }

    /**
     * For kind 3, the tap is on the photo grid. An empty slot (no path and no uri) opens the
     * picker limited to remainingPhotos. A filled slot previews by uri when present, otherwise by
     * path.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                val photo = activity.photoAdapter.data[position]
                if (photo.path.isEmpty() && photo.uri == null) {
                    // firstLoad is set before the picker opens.
                    activity.firstLoad = true
                    activity.extraLazy.value.showWithMaxSelectNum(activity.viewModel.remainingPhotos)
                } else {
                    if (photo.uri == null) activity.titleLazy.value.showPath(photo.path)
                    else activity.titleLazy.value.showUri(photo.uri!!)
                } //查看照片
            }

            else -> {
                // For other kinds, the adapter holds path strings. A tap previews the path only if
                // it is non-empty and the adapter's previewEnabled is on.
                val item = activity.photoTmnAdapter.data[position]
                if (item.length > 0 && activity.photoTmnAdapter.previewEnabled) {
                    activity.titleLazy.value.showPath(item)
                }
            }
        }
    }
}
