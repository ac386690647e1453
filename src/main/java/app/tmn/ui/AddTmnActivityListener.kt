/*
 * Routes callbacks from the add-terminal screen to one handler chosen by kind. Kinds 0 to 2 copy
 * typed text into the view model, 3 submits, 4 asks for camera permission, 5 refreshes the photo
 * adapter, and 6 closes the screen on success. Any other kind reads a number and opens the camera
 * or the picker. Each instance is bound to one host activity and one kind, so the same class
 * serves many registrations. The argument is cast per kind, so an argument of the wrong type
 * throws ClassCastException. Every branch returns Unit.
 */
package app.tmn.ui

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.locale.JsonUtils
import app.worker.Worker
import app.holder.AppHolder
import app.util.ViewBindings
import com.bumptech.glide.AppSession
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ModifyPhoto
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity

class AddTmnActivityListener(
    val activity: AddTmnActivity,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        val host = activity
        when (kind) {
            0 -> {
                val tmnNo = p1 as String
                host.viewModel.tmnNo = tmnNo
            }
            1 -> {
                val simCard = p1 as String
                host.viewModel.simCard = simCard
            }
            2 -> {
                val tmnKey = p1 as String
                host.viewModel.tmnKey = tmnKey
            }
            3 -> {
                val view = p1 as View
                val bool = host.noAuth
                if (bool == true) {
                    AppSession.showToast(host, R.string.msg_no_permission)
                } else {
                    val viewModel = host.viewModel
                    // A team must be chosen before submitting; an empty teamId only shows the
                    // select-team hint.
                    if (viewModel.teamId.length == 0) {
                        viewModel.showToastRes(R.string.hint_select_team)
                    } else if (!viewModel.validateInput()) {
                        // Loading is turned on before the Worker starts, so the spinner is already
                        // showing while TmnSubmitTask runs.
                        viewModel.setLoading(true)
                        Worker(TmnSubmitTask(viewModel, 0)).start()
                    }
                }
            }
            4 -> {
                val view2 = p1 as View
                ViewBindings.permissionRequest(host).permissions("android.permission.CAMERA").request(TmnManagerActivityCallback(host, 3))
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val images = p1 as List<ModifyPhoto>
                val photoAdapter = host.photoAdapter
                // Replaces the adapter's list, then notifyDataSetChanged redraws every row against
                // the new photos.
                photoAdapter.setList(images)
                host.photoAdapter.notifyDataSetChanged()
            }
            6 -> {
                val zBoolVal = p1 as Boolean
                if (zBoolVal) {
                    if (host.isOther) {
                        val data = host.viewModel.selectedManager
                        val supplier = Intent()
                        supplier.putExtra("data", JsonUtils.toJsonString(data))

                        // -1 is Activity.RESULT_OK. The picked manager travels back as JSON under
                        // the "data" extra; otherwise a plain OK result is set.
                        host.setResult(-1, supplier)
                    } else {
                        AppSession.setResultOk(host)
                    }
                    host.finish()
                }
            }
            else -> {
                // An argument of 1 opens the camera for images. Any other value opens the picker,
                // but only while remainingSlots is above zero, so a full photo list ignores the
                // tap.
                val intVal = (p1 as Number).toInt()
                val supplier2 = 1

                if (intVal == supplier2) {
                    PictureSelector.create(host)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(host.callbackDispatcher)
                } else if (host.viewModel.remainingSlots > 0) {
                    val dVar = host.permissionLauncher as ActivityResultLauncher<Any?>

                    dVar.launch(AppHolder.pickRequest())
                }
            }
        }
        return Unit
    }
}
