/*
 * Routes many events of the modify-car screen through one Function1, where the kind fixed at
 * construction picks the branch and decides how the untyped argument is cast. Some branches copy
 * edited text into the activity's viewModel. Others refill the form from a picked car, hand photo
 * lists to adapters, launch choosers and child screens through the activity's launchers, or
 * validate the form before confirming or showing a comparison popup. The activity, its binding and
 * its viewModel are the shared state. Branch 1 stores a snapshot of the loaded values, and branch
 * 13 compares a fresh snapshot against it, so a car must have been loaded before a changed form is
 * compared.
 */
package app.addcar

import android.content.Intent
import android.view.View
import app.binding3.ActivityModifyNewCarBinding
import app.di.ApiProvider
import app.dialog.ConfirmDialog
import app.dialog.KeyValuePopup
import app.holder.AppHolder
import app.util2.AppUtils
import app.locale.JsonUtils
import app.rx.RxCall
import app.schedulers.SchedulerScope
import app.util2.AppFlags
import com.bumptech.glide.AppSession
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.CarMsg
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.main.other.newaddcar.ModifyCarActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ChooseTmnActivity

/**
 * Each kind expects a specific argument type, and a mismatched pairing throws ClassCastException
 * at that branch's cast. Any kind not listed, such as 22, falls to the else branch, which expects
 * a String.
 */
class ModifyCarCallback(val activity: ModifyCarActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            // Clears the terminal key everywhere it is held: the view, the viewModel, and the
            // loaded snapshot if one exists. It then resets pass names and drops the dialog. The
            // Boolean argument is cast but not read.
            0 -> {
                p1 as Boolean
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                val binding = activity.binding as ActivityModifyNewCarBinding
                binding.tvTmnKey.setText("")
                activity.viewModel.passNames = ""
                activity.viewModel.tmnKey = ""
                val msg = activity.viewModel.loadedCarMsg
                if (null != msg) {
                    msg.tmnKey = ""
                }
                activity.viewModel.resetPassNames()

                // Nulling dialog after dismissing it makes branch 12 build a fresh ConfirmDialog
                // next time instead of reusing this one.
                activity.dialog?.dismiss()
                activity.dialog = null
                return
            }

            // Fills the form from the chosen CarInfo. Plate, name, colour, team and key turn null
            // into an empty string, while owner, phone and description are passed to setText as
            // they are.
            1 -> {
                p1 as CarInfo
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                val binding = activity.binding as ActivityModifyNewCarBinding
                val carPlate = p1.carPlate ?: ""

                binding.etPlate.setText(carPlate)
                val carName = p1.carName ?: ""

                binding.etCarName.setText(carName)
                val plateColor = p1.plateColor ?: ""

                binding.tvPlateColor.setRightText(plateColor)
                val teamName = p1.teamName ?: ""

                binding.tvTeam.setRightText(teamName)
                val tmnKey = p1.tmnKey ?: ""

                binding.tvTmnKey.setText(tmnKey)
                binding.etOwner.setText(p1.owner)
                binding.etOwnerPhone.setText(p1.ownerPhone)
                binding.etDesc.setText(p1.des)
                val viewModel = activity.viewModel
                // The snapshot is assembled from viewModel fields, not from p1, so it holds
                // whatever the viewModel contains at this moment.
                val carMsg = CarMsg(viewModel.simNo, viewModel.carName, viewModel.plateColorKey, viewModel.plateColorValue, viewModel.teamName, viewModel.deviceType, viewModel.tmnKey, viewModel.installPlace, viewModel.remark, viewModel.ownerName, viewModel.carNo, viewModel.ownerPhone)
                viewModel.loadedCarMsg = carMsg
                // pendingCarId and displayCarId both receive this snapshot's JSON. Branch 13 later
                // serialises a fresh snapshot and treats equal strings as unchanged fields.
                viewModel.pendingCarId = JsonUtils.toJsonString(carMsg)
                viewModel.displayCarId = viewModel.pendingCarId
                return
            }

            2 -> {
                p1 as MutableList<*>
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                // Replaces the car photo list, and notifyDataSetChanged redraws every row; branch
                // 3 does the same for the terminal photo adapter.
                activity.photoAdapter.setList(p1)
                activity.photoAdapter.notifyDataSetChanged()
                return
            }

            3 -> {
                p1 as MutableList<*>
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                activity.photoTmnAdapter.setList(p1)
                activity.photoTmnAdapter.notifyDataSetChanged()
                return
            }

            4 -> {
                p1 as KeyValue
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                val key = p1.key
                // Only the keys "color" and "videoPass" update a view; any other key is ignored.
                if (key == "color") {
                    (activity.binding as ActivityModifyNewCarBinding).tvPlateColor.setRightText(p1.value)
                } else if (key == "videoPass") {
                    (activity.binding as ActivityModifyNewCarBinding).etVideoPass.setText(p1.value)
                }
                return
            }

            5 -> {
                p1 as Boolean
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                // The comparison popup is dismissed only on true, and false leaves it open.
                if (p1) {
                    (activity.rightTitleLazy.value as OptionsPopup).dismiss()
                }
                return
            }

            6 -> {
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                val collection = p1 as ArrayList<*>?
                if (!collection.isNullOrEmpty()) {
                    val launcher = activity.galleryLauncher
                    val intent = Intent(activity, ChooseTmnActivity::class.java)
                    intent.putExtra("teamId", activity.viewModel.deviceType)
                    launcher.launch(intent)
                }
                return
            }

            7 -> {
                p1 as String?
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                // carNo accepts null here, the same value branch 20 assigns when it resets the
                // selection.
                activity.viewModel.carNo = p1
                return
            }

            8 -> {
                p1 as Int
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                // A value of 1 opens the camera, and its result goes to helperLauncher. Any other
                // value opens the image picker, but only while remainingPhotos is above 0; with 0
                // remaining, nothing happens.
                if (p1 == 1) {
                    PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).forResult(activity.helperLauncher)
                } else if (activity.viewModel.remainingPhotos > 0) {
                    activity.resultLauncher.value.launch(AppHolder.pickImageRequest())
                }
                return
            }

            9 -> {
                p1 as View
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                val launcher = activity.cameraLauncher
                // The add-terminal screen receives deviceType, the flag "other" = true, and the
                // team name read from the team row's text.
                val intent = Intent(activity, AddTmnActivity::class.java)
                intent.putExtra("teamId", activity.viewModel.deviceType)
                intent.putExtra("other", true)
                val binding = activity.binding as ActivityModifyNewCarBinding
                intent.putExtra("teamName", binding.tvTeam.getRightText())
                launcher.launch(intent)
                return
            }

            10 -> {
                p1 as String
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                activity.viewModel.ownerName = p1
                return
            }

            11 -> {
                p1 as String
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                activity.viewModel.ownerPhone = p1
                return
            }

            12 -> {
                p1 as View
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                // Checks run in order, carId first and then hasPlate, and the first failure shows
                // a toast and stops. An existing dialog is reused; otherwise a new one is built
                // with ModifyCarProvider kind 5 as its action.
                if (!(activity.viewModel.carId.isNotEmpty())) {
                    AppSession.showToast(R.string.enter_car_id, activity)
                } else if (!(activity.viewModel.hasPlate)) {
                    AppSession.showToast(R.string.choose_plate, activity)
                } else {
                    var confirmDialog = activity.dialog
                    if (null == confirmDialog) {
                        confirmDialog = ConfirmDialog(activity, ModifyCarProvider(activity, 5))
                    }

                    activity.dialog = confirmDialog
                    confirmDialog.show()
                    // The message is set after show(), through the activity field that was just
                    // assigned.
                    val dialog = activity.dialog
                    if (null != dialog) {
                        dialog.setMessage(activity.getString(R.string.confirm_modify_car))
                    }
                }
                return
            }

            13 -> {
                p1 as View
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                val viewModel = activity.viewModel
                // Validation stops at the first failure: carId, simNo, carName and deviceType must
                // be non-empty, then simNo and carName are capped at 20 characters. For example, a
                // 21-character simNo shows sim_too_long.
                if (!(viewModel.carId.isNotEmpty())) {
                    viewModel.showMessage(R.string.enter_car_id_2)
                } else if (!(viewModel.simNo.isNotEmpty())) {
                    viewModel.showMessage(R.string.enter_sim_number)
                } else if (!(viewModel.carName.isNotEmpty())) {
                    viewModel.showMessage(R.string.enter_sim_number_2)
                } else if (!(viewModel.deviceType.isNotEmpty())) {
                    viewModel.showMessage(R.string.enter_device_type)
                } else if (viewModel.simNo.length > 20) {
                    viewModel.showMessage(R.string.sim_too_long)
                } else if (viewModel.carName.length > 20) {
                    viewModel.showMessage(R.string.car_name_too_long)
                } else {
                    val carMsg = CarMsg(viewModel.simNo, viewModel.carName, viewModel.plateColorKey, viewModel.plateColorValue, viewModel.teamName, viewModel.deviceType, viewModel.tmnKey, viewModel.installPlace, viewModel.remark, viewModel.ownerName, viewModel.carNo, viewModel.ownerPhone)
                    viewModel.savedCarMsg = carMsg
                    viewModel.pendingCarId = JsonUtils.toJsonString(carMsg)
                    // The photo list is serialised as well, so a change to photos alone still
                    // counts as an edit.
                    viewModel.originalCarId = JsonUtils.toJsonString(viewModel.photos)
                    // "Nothing changed" is shown only when both the field JSON and the photo JSON
                    // equal their earlier values.
                    if (viewModel.displayCarId == viewModel.pendingCarId && viewModel.tempCarId == viewModel.originalCarId) {
                        viewModel.showMessage(R.string.nothing_changed)
                    } else {
                        val popup = activity.rightTitleLazy.value as OptionsPopup
                        // The !! throws NullPointerException if branch 1 never stored a loaded
                        // snapshot.
                        val holder = viewModel.loadedCarMsg!!
                        val changedMsg = viewModel.savedCarMsg!!

                        val binding = popup.binding
                        binding.tvPlateOld.setText(holder.plate)
                        binding.tvCarNameOld.setText(holder.carName)
                        binding.tvColorOld.setText(holder.color)
                        binding.tvTeamOld.setText(holder.teamName)
                        binding.tvTmnKeyOld.setText(holder.tmnKey)
                        binding.tvVideoSizeOld.setText(holder.videoSize)
                        binding.tvOwnerOld.setText(holder.owner)
                        binding.tvOwnerPhoneOld.setText(holder.ownerPhone)
                        binding.tvDescOld.setText(holder.desc)
                        binding.tvPlateNew.setText(changedMsg.plate)
                        binding.tvCarNameNew.setText(changedMsg.carName)
                        binding.tvColorNew.setText(changedMsg.color)
                        binding.tvTeamNew.setText(changedMsg.teamName)
                        binding.tvTmnKeyNew.setText(changedMsg.tmnKey)
                        binding.tvVideoSizeNew.setText(changedMsg.videoSize)
                        binding.tvOwnerNew.setText(changedMsg.owner)
                        binding.tvOwnerPhoneNew.setText(changedMsg.ownerPhone)
                        binding.tvDescNew.setText(changedMsg.desc)
                        // A selected "new" row marks a changed field. Colour and team compare ids
                        // rather than display text, and the video row counts as changed if either
                        // size or channel differs.
                        binding.tvPlateNew.setSelected(holder.plate != changedMsg.plate)
                        binding.tvCarNameNew.setSelected(holder.carName != changedMsg.carName)
                        binding.tvColorNew.setSelected(holder.colorId != changedMsg.colorId)
                        binding.tvTeamNew.setSelected(holder.teamId != changedMsg.teamId)
                        binding.tvTmnKeyNew.setSelected(holder.tmnKey != changedMsg.tmnKey)
                        binding.tvVideoSizeNew.setSelected(holder.videoSize != changedMsg.videoSize || holder.videoChannel != changedMsg.videoChannel)
                        binding.tvOwnerNew.setSelected(holder.owner != changedMsg.owner)
                        binding.tvOwnerPhoneNew.setSelected(holder.ownerPhone != changedMsg.ownerPhone)
                        binding.tvDescNew.setSelected(holder.desc != changedMsg.desc)
                        // Shown over the whole window via the decor view, with gravity 0 and
                        // offset 0,0.
                        popup.showAtLocation(activity.window.decorView, 0, 0, 0)
                    }
                }
                return
            }

            14 -> {
                p1 as View
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                // Without a device type, the terminal list is not requested.
                if (!(activity.viewModel.deviceType.isNotEmpty())) {
                    AppSession.showToast(R.string.choose_device_type, activity)
                } else {
                    val viewModel = activity.viewModel
                    // The loading indicator turns on before the request. CarResultConsumer kind 0
                    // receives the list, and the viewModel's error consumer receives failures.
                    viewModel.showLoading(true)
                    val request = ApiProvider.service().getTmnList(viewModel.deviceType)
                    val provider = AppUtils.wrapProvider(viewModel)
                    val consumer = CarResultConsumer(viewModel, 0)
                    val onError = viewModel.errorConsumer()
                    RxCall(request, provider.target as SchedulerScope, 5).subscribe(consumer, onError)
                }
                return
            }

            15 -> {
                p1 as View
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                // In team mode the team-cars screen opens with "isChange" = true; otherwise the
                // plain car chooser opens. Both results come back through cropLauncher.
                if (AppFlags.teamMode) {
                    val launcher = activity.cropLauncher
                    val intent = Intent(activity, TeamsCarsActivity::class.java)
                    intent.putExtra("isChange", true)
                    launcher.launch(intent)
                } else {
                    activity.cropLauncher.launch(Intent(activity, ChooseCarActivity::class.java))
                }
                return
            }

            16 -> {
                p1 as View
                // The current plateType is passed as the popup's selection;
                // ModifyCarSelectListener.onItemSelected stores the picked position back into
                // plateType.
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                (activity.presenter.value as KeyValuePopup).showWithTitleRes(activity.window.decorView, R.string.plate_color_title, activity.viewModel.plateColors, activity.viewModel.plateType)
                return
            }

            17 -> {
                p1 as View
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                // Either way a chooser opens with "isChoose" = true and returns through
                // pickImageLauncher; teamMode only selects which screen.
                if (AppFlags.teamMode) {
                    val launcher = activity.pickImageLauncher
                    val intent = Intent(activity, TeamsActivity::class.java)
                    intent.putExtra("isChoose", true)
                    launcher.launch(intent)
                } else {
                    val launcher = activity.pickImageLauncher
                    val intent = Intent(activity, ChooseTeamActivity::class.java)
                    intent.putExtra("isChoose", true)
                    launcher.launch(intent)
                }
                return
            }

            18 -> {
                p1 as String
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                activity.viewModel.simNo = p1
                return
            }

            19 -> {
                p1 as String
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                activity.viewModel.carName = p1
                return
            }

            20 -> {
                p1 as String
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                // Caps the channel count at 32. For example, "40" rewrites the field to "32",
                // stores "32", and moves the cursor to the end at position 2. Text containing
                // non-digits makes toInt throw NumberFormatException.
                if (p1.isNotEmpty() && p1.toInt() > 32) {
                    val binding = activity.binding as ActivityModifyNewCarBinding
                    binding.etVideoPass.setText("32")
                    activity.viewModel.installPlace = "32"
                    val currentBinding = activity.binding as ActivityModifyNewCarBinding
                    currentBinding.etVideoPass.setSelection(currentBinding.etVideoPass.getText().length)
                } else {
                    activity.viewModel.installPlace = p1
                }
                // With a non-empty count, the first pass while isEnabled is true only clears the
                // flag and keeps carNo; later passes reset carNo to null. Both paths then rebuild
                // the pass list for that count.
                if (activity.viewModel.installPlace.isNotEmpty()) {
                    if (activity.viewModel.isEnabled) {
                        activity.viewModel.isEnabled = false
                    } else {
                        activity.viewModel.carNo = null
                    }
                    PassUtils.buildPassList(activity.viewModel.installPlace.toInt())
                }
                return
            }

            21 -> {
                p1 as View
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                val place = activity.viewModel.installPlace
                // An empty count shows a toast and a count of 0 does nothing. Otherwise the popup
                // receives the count parsed from the field text and the current carNo.
                if (!(place.isNotEmpty())) {
                    AppSession.showToast(R.string.enter_install_count, activity)
                } else if (activity.viewModel.installPlace.toInt() != 0) {
                    (activity.leftTitleLazy.value as VideoPassPopup).showVideos(activity.window.decorView, (activity.binding as ActivityModifyNewCarBinding).etVideoPass.getText().toString().toInt(), activity.viewModel.carNo)
                }
                return
            }

            else -> {
                // The fallback branch stores the argument as the remark.
                p1 as String
                val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
                activity.viewModel.remark = p1
            }
        }
    }
}
