/*
 * Runs the add-car screen's single-argument actions, with kind picking one: storing field text in
 * activity.viewModel, validating and submitting the form, launching the team, terminal, camera and
 * gallery screens, and refreshing the photo grids. Submit reads the fields the other branches
 * stored, plus the car and terminal photo lists. It builds a snapshot string and starts AddCarTask
 * on a Worker unless the snapshot equals the last one. The firstLoad flag set by AddCarCallback's
 * photo taps decides whether the gallery limit comes from the car or terminal counts.
 */
package app.addcar

import android.Manifest
import android.content.Intent
import com.bumptech.glide.AppSession
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.ModifyPhoto
import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ChooseTmnActivity
import app.locale.JsonUtils
import app.locale.Logger
import app.picker.PickRequests
import app.text.ConcatUtils
import app.util.Permissions
import app.util2.AppFlags
import app.worker.Worker

class AddCarFunction(val activity: AddCarActivity, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 accepts null, which clears the vehicle type.
                val str = p1 as String?
                activity.viewModel.vehicleTypeId = str
            }

            1 -> {
                // These plain setters only store values that submit reads later.
                val str = p1 as String
                activity.viewModel.plate = str
            }

            2 -> {
                val viewModel = activity.viewModel
                // Plate is checked before team, so if both are empty only the plate tip is shown.
                if (viewModel.plate.isEmpty()) {
                    viewModel.showToastRes(R.string.addcar_tip_1)
                    return
                }
                if (viewModel.teamId.isEmpty()) {
                    viewModel.showToastRes(R.string.chooseteam_tip_9)
                    return
                }
                // A chosen existing terminal skips the terminal field checks. Its snapshot covers
                // car fields, tmnId and car photos, and it is submitted as AddCarTask kind 0.
                if (viewModel.tmnScanned) {
                    val jsonStr =
                        JsonUtils.toJsonString(
                            viewModel.carPhotos
                        )
                    // snapshot of the submitted fields, used to reject an unchanged resubmission
                    val builder = StringBuilder().append(viewModel.plate).append(viewModel.carId).append(viewModel.plateColor).append(viewModel.teamId).append(viewModel.channelCount)
                    builder.append(viewModel.owner).append(viewModel.ownerPhone).append(viewModel.des).append(viewModel.tmnId)
                    viewModel.pendingCarHash =
                        ConcatUtils.concatToString(viewModel.vehicleTypeId, jsonStr, builder)
                    if (viewModel.lastCarHash == viewModel.pendingCarHash) {
                        viewModel.showToastRes(R.string.addcar_tip_9)
                        return
                    }
                    // Loading is switched on only after every check passes, so a rejected submit
                    // never leaves loading on.
                    viewModel.setLoading(true)
                    Worker(AddCarTask(viewModel, 0)).start()
                } else {
                    // Identifier checks apply only while new-terminal entry is on, and only the
                    // field matching keyType is required: keyType 2 with an empty SIM card but a
                    // terminal number passes.
                    if (viewModel.tmnEnabled) {
                        if (viewModel.keyType == "1" && viewModel.simCard.isEmpty()) {
                            viewModel.showToastRes(R.string.addcar_tip_17)
                            return
                        } else if (viewModel.keyType == "2" && viewModel.tmnNo.isEmpty()) {
                            viewModel.showToastRes(R.string.addcar_tip_18)
                            return
                        } else if (viewModel.keyType == "3" && viewModel.tmnKey.isEmpty()) {
                            viewModel.showToastRes(R.string.addcar_tip_19)
                            return
                        }
                    }
                    val jsonStr1 =
                        JsonUtils.toJsonString(
                            viewModel.carPhotos
                        )
                    val jsonStr2 =
                        JsonUtils.toJsonString(
                            viewModel.tmnPhotos
                        )
                    val builder = StringBuilder().append(viewModel.plate).append(viewModel.carId).append(viewModel.plateColor).append(viewModel.simCard).append(viewModel.tmnNo)
                    builder.append(viewModel.tmnKey).append(viewModel.teamId).append(viewModel.channelCount).append(viewModel.owner)
                    builder.append(viewModel.ownerPhone).append(viewModel.des).append(viewModel.keyType).append(viewModel.vehicleTypeId)
                    // This snapshot adds the terminal fields and terminal photos. It is compared
                    // with lastTmnHash, which is separate from the car-only snapshot, before
                    // AddCarTask kind 1 starts.
                    viewModel.pendingTmnHash =
                        ConcatUtils.concatToString(jsonStr1, jsonStr2, builder)
                    if (viewModel.lastTmnHash == viewModel.pendingTmnHash) {
                        viewModel.showToastRes(R.string.addcar_tip_9)
                        return
                    }
                    viewModel.setLoading(true)
                    Logger.logInfo("============addNewCar")
                    Worker(AddCarTask(viewModel, 1)).start()
                }
            }

            3 -> {
                val str = p1 as String
                activity.viewModel.owner = str
            }

            4 -> {
                val str = p1 as String
                activity.viewModel.ownerPhone = str
            }

            5 -> {
                val str = p1 as String
                activity.viewModel.des = str
            }

            6 -> {
                val str = p1 as String
                activity.viewModel.carId = str
            }

            7 -> {
                val str = p1 as String
                activity.viewModel.tmnNo = str
            }

            8 -> {
                val str = p1 as String
                activity.viewModel.simCard = str
            }

            9 -> {
                val str = p1 as String
                // the channel count is capped at 32
                if (str.isNotEmpty() && str.toInt() > 32) {
                    activity.binding.etChannel.setText("32")
                    activity.viewModel.channelCount = "32"
                    activity.binding.etChannel.setSelection(activity.binding.etChannel.text.length)
                } else {
                    activity.viewModel.channelCount = str
                }
                // Any non-empty count clears the chosen vehicle type and rebuilds the pass list
                // for that count.
                if (activity.viewModel.channelCount.isNotEmpty()) {
                    activity.viewModel.vehicleTypeId = null
                    PassUtils.buildPassList(activity.viewModel.channelCount.toInt())
                }
            }

            10 -> {
                // The video picker needs a non-empty, non-zero count: empty shows a tip, while
                // zero returns silently.
                if (activity.viewModel.channelCount.isEmpty()) {
                    AppSession.showToast(R.string.addcar_tip_12, activity)
                    return
                }
                if (activity.viewModel.channelCount.toInt() == 0) {
                    return
                }
                // The channel number is read again from the field, which branch 9 keeps in step
                // with channelCount.
                activity.adapterLazy.value.showVideos(
                    activity.window.decorView,
                    activity.binding.etChannel.text.toString().toInt(),
                    activity.viewModel.vehicleTypeId
                )
            }

            11 -> {
                val str = p1 as String
                activity.viewModel.tmnKey = str
            }

            12 -> {
                // Both team screens get isChoose and the same launcher; AppFlags.useTeamsPage only
                // decides which screen opens.
                if (AppFlags.useTeamsPage) {
                    val intent = Intent(
                        activity,
                        TeamsActivity::class.java
                    )
                    intent.putExtra("isChoose", true)
                    activity.pickImageLauncher.launch(intent)
                } else {
                    val intent = Intent(
                        activity,
                        ChooseTeamActivity::class.java
                    )
                    intent.putExtra("isChoose", true)
                    activity.pickImageLauncher.launch(intent)
                }

            }

            13 -> {
                // The result goes to AddCarCallback.onPermissionResult, which opens the QR scanner
                // only if the permission was granted.
                Permissions.init(activity).permissions(Manifest.permission.CAMERA)
                    .request(AddCarCallback(activity, 5))
            }

            14 -> {
                val type = p1 as Int
                // Type 1 opens the camera. Any other type opens the gallery, and only if the list
                // chosen by firstLoad still has free slots.
                if (type == 1) {
                    PictureSelector.create(
                        activity
                    )
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(activity.dialogHelper)
                } else {
                    val maxSelectNum =
                        if (activity.firstLoad) activity.viewModel.carPhotoLeft else activity.viewModel.tmnPhotoLeft
                    if (maxSelectNum > 0) {
                        activity.resultLauncher.value.launch(PickRequests.imageOnly())
                    }
                }
            }

            15 -> {
                val keyValue = p1 as KeyValue?

                activity.binding.itemColor.setRightText(keyValue!!.value)
            }

            16 -> {
                // Kinds 16 and 17 replace the car or terminal grid contents and redraw the whole
                // grid.
                activity.photoAdapter.setList(p1 as List<ModifyPhoto?>?)
                activity.photoAdapter.notifyDataSetChanged()
            }

            17 -> {
                activity.photoTmnAdapter.setList(p1 as List<ModifyPhoto?>?)
                activity.photoTmnAdapter.notifyDataSetChanged()
            }

            else -> {
                // The terminal chooser opens for the current team only when a non-empty list
                // arrives; a null or empty list is ignored.
                val collection = p1 as ArrayList<*>?
                collection?.let {
                    if (it.isNotEmpty()) {
                        val tmnIntent = Intent(
                            activity,
                            ChooseTmnActivity::class.java
                        )
                        tmnIntent.putExtra("teamId", activity.viewModel.teamId)
                        activity.cropLauncher.launch(tmnIntent)
                    }
                }
            }
        }
    }
}
