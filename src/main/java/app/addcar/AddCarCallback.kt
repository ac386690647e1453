/*
 * Handles the add-car screen's activity results, permission result and photo-grid taps; the
 * constructor's kind picks the branch each callback runs. Picked gallery images are written into
 * the fixed-size car or terminal photo slot list in activity.viewModel, and that list is posted
 * back through its live value. The activity's firstLoad flag decides whether a gallery result goes
 * to car or terminal photos, and onItemClick sets it before the picker opens. Team, scan and
 * terminal-choice results write viewModel fields and bound views directly.
 */
package app.addcar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity
import app.locale.JsonUtils
import app.locale.Logger
import app.util.CollectionUtils
import app.permission.PermissionCallback

/**
 * kind is fixed per instance, and in each method any value not listed falls to the else branch, so
 * one kind can lead to different branches in different methods.
 */
class AddCarCallback(val activity: AddCarActivity, val kind: Int) :
    ActivityResultCallback<Any?>,
    OnItemClickListener, OnItemChildClickListener, PermissionCallback {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val gallery = result as List<Uri>
                if (gallery.isNotEmpty()) {
                    // count limits the images taken to the free slots of the target list: with
                    // carPhotoLeft 2 and 5 images picked, count is 2.
                    val count = if (activity.firstLoad) {
                        minOf(activity.viewModel.carPhotoLeft, gallery.size)
                    } else {
                        minOf(activity.viewModel.tmnPhotoLeft, gallery.size)
                    }
                    if (activity.firstLoad) {
                        val viewModel = activity.viewModel
                        val picked = CollectionUtils.take(gallery, count)
                        val photosLive = viewModel.carPhotosLive
                        val data = viewModel.carPhotos
                        if (picked.isEmpty()) {
                            // The unchanged list is still posted when nothing is taken.
                            photosLive.postValue(data)
                        } else {
                            // fill the empty slots with the picked images
                            for (uri in picked) {
                                // carPhotoCount is the index of the first empty slot, because
                                // filled photos stay packed at the front: with count 2 and two
                                // picks, slots 2 and 3 are filled and the count becomes 4. Key and
                                // path are cleared so the slot is described by its uri alone.
                                val photo = data[viewModel.carPhotoCount]
                                photo.key = ""
                                photo.path = ""
                                photo.uri = uri
                                viewModel.carPhotoCount++
                            }
                            // With max 6 and count 4, left becomes 2.
                            viewModel.carPhotoLeft = viewModel.carPhotoMax - viewModel.carPhotoCount
                            photosLive.postValue(data)
                        }
                    } else {
                        val viewModel = activity.viewModel
                        val picked = CollectionUtils.take(gallery, count)
                        val photosLive = viewModel.tmnPhotosLive
                        val data = viewModel.tmnPhotos
                        if (picked.isEmpty()) {
                            photosLive.postValue(data)
                        } else {
                            // Same filling as for car photos, but on the terminal slot list and
                            // its counters.
                            for (uri in picked) {
                                val photo = data[viewModel.tmnPhotoCount]
                                photo.key = ""
                                photo.path = ""
                                photo.uri = uri
                                viewModel.tmnPhotoCount++
                            }
                            viewModel.tmnPhotoLeft = viewModel.tmnPhotoMax - viewModel.tmnPhotoCount
                            photosLive.postValue(data)
                        }
                    }
                }
            }

            6 -> {
                val data = (result as ActivityResult).data
                data?.let {
                    // A missing extra becomes an empty string, and an empty teamId is rejected by
                    // AddCarFunction's submit.
                    val teamId = it.getStringExtra("teamId") ?: ""
                    val teamName = it.getStringExtra("teamName") ?: ""
                    activity.viewModel.teamId = teamId
                    activity.binding.itemTeam.setRightText(teamName)
                    // Choosing a team clears terminal input, terminal photos and the chosen or new
                    // terminal state, so terminal entry starts over under the new team.
                    activity.resetInput()
                    activity.viewModel.resetTmnPhotos()
                    activity.binding.tvChooseTmn.isSelected = false
                    activity.binding.llTmn.visibility = View.GONE
                    activity.binding.tvNewTmn.isSelected = false
                }
            }

            7 -> {
                val result = result as ActivityResult
                // Only a RESULT_OK return is used, so a cancelled scan changes nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    data?.let {
                        val scanResult = it.getStringExtra("ScanResult") ?: ""
                        // Only a code that Logger.isValid accepts fills the terminal number field;
                        // anything else shows the QR error toast.
                        if (Logger.isValid(scanResult)) {
                            activity.binding.etTmnNo.setText(scanResult)
                        } else {
                            AppSession.showToast(R.string.str_qr_code_error, activity)
                        }
                    }
                }
            }

            else -> {
                val result = result as ActivityResult
                val data = result.data
                data?.let {
                    val chooseData = it.getStringExtra("data") ?: ""
                    // An empty or missing data extra leaves the form untouched.
                    if (chooseData.isNotEmpty()) {
                        // Choosing an existing terminal turns editing off, which the terminal
                        // photo handlers check. It also sets tmnScanned, which sends
                        // AddCarFunction's submit down the branch that uses tmnId instead of the
                        // SIM, number and key fields.
                        activity.setEditable(false)
                        activity.binding.llTmn.visibility = View.VISIBLE
                        activity.viewModel.tmnScanned = true
                        activity.binding.tvChooseTmn.isSelected = true
                        //json转类
                        val tmnManager = JsonUtils.gson.fromJson(
                            chooseData,
                            TmnManager::class.java
                        )
                        activity.viewModel.tmnId = tmnManager.tmnId
                        activity.viewModel.keyType = tmnManager.keyType
                        // keyType 1 checks the SIM card radio, 2 the terminal number and 3 the
                        // key, and only 3 also shows the key field. Any other value leaves the
                        // radios as they were.
                        when (tmnManager.keyType) {
                            "1" -> {
                                activity.binding.rbSimCard.isChecked = true
                            }

                            "2" -> {
                                activity.binding.rbTmnNo.isChecked = true
                            }

                            "3" -> {
                                activity.binding.rbTmnKey.isChecked = true
                                activity.binding.etTmnKey.visibility = View.VISIBLE
                            }
                        }
                        activity.binding.etTmnKey.setText(tmnManager.tmnKey)
                        activity.binding.etSimCard.setText(tmnManager.simCard)
                        activity.binding.etTmnNo.setText(tmnManager.tmnNo)
                        activity.viewModel.setTmnPhotos(tmnManager.pics)
                    }
                }
            }
        }
    }

    override fun onPermissionResult(
        allGranted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        // The scanner opens only when every requested permission was granted; a partial grant
        // counts as denied.
        if (allGranted) {
            val intent = Intent(
                activity,
                ScanQrActivity::class.java
            )
            intent.putExtra("isOnlyResult", true)
            activity.activityLauncher.launch(intent)
        } else {
            val txt = activity.getString(R.string.store_str_no_permission)
            AppSession.showToast(txt, activity)
        }

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            2 -> {
                val viewModel = activity.viewModel
                val data = viewModel.carPhotos
                // Deleting a slot and appending a copy of emptyPhoto keeps the list length fixed
                // and the filled photos packed in front. With count 2, deleting position 1 of [A,
                // B, empty] gives [A, empty, empty] and count 1. A copy is used because the fill
                // loop changes slot objects in place.
                data.removeAt(position)
                viewModel.carPhotoCount--
                // keep the slot count by appending an empty photo
                data.add(viewModel.emptyPhoto.copy())
                viewModel.carPhotoLeft = viewModel.carPhotoMax - viewModel.carPhotoCount
                viewModel.carPhotosLive.postValue(data)
            }

            else -> {
                // Terminal photos can be deleted only while the form is editable.
                if (activity.editable) {
                    val viewModel = activity.viewModel
                    val data = viewModel.tmnPhotos
                    data.removeAt(position)
                    viewModel.tmnPhotoCount--
                    data.add(viewModel.emptyPhoto.copy())
                    viewModel.tmnPhotoLeft = viewModel.tmnPhotoMax - viewModel.tmnPhotoCount
                    viewModel.tmnPhotosLive.postValue(data)
                }
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            1 -> {
                // An item with neither path nor uri is an empty slot and opens the picker. Any
                // other item is previewed, by uri when one is set and by path otherwise.
                val item = activity.photoAdapter.data[position] as ModifyPhoto
                if (item.path.isEmpty() && item.uri == null) {
                    // firstLoad has to be set here because the gallery result and AddCarFunction
                    // kind 14 read it to choose between the car and terminal counters. Since it
                    // was just set to true, the limit passed is always carPhotoLeft.
                    activity.firstLoad = true
                    activity.helperLazy.value.showWithMaxSelectNum(if (activity.firstLoad) activity.viewModel.carPhotoLeft else activity.viewModel.tmnPhotoLeft)
                } else {
                    if (item.uri == null) {
                        activity.titleLazy.value.openPath(item.path)
                    } else {
                        activity.titleLazy.value.openUri(item.uri!!)
                    }
                }
            }

            else -> {
                // Terminal grid taps do nothing unless editable. Here firstLoad is cleared, so the
                // picker limit and the later result use the terminal list.
                if (activity.editable) {
                    val item =
                        activity.photoTmnAdapter.data[position] as ModifyPhoto
                    if (item.path.isEmpty() && item.uri == null) {
                        activity.firstLoad = false
                        activity.helperLazy.value.showWithMaxSelectNum(if (activity.firstLoad) activity.viewModel.carPhotoLeft else activity.viewModel.tmnPhotoLeft)
                    } else {
                        if (item.uri == null) {
                            activity.titleLazy.value.openPath(item.path)
                        } else {
                            activity.titleLazy.value.openUri(item.uri!!)
                        }
                    }
                }
            }
        }
    }
}
