/*
 * Dispatches the repair screen's UI events by a type code fixed at construction. Codes 0 and 1
 * store typed text as contact name and contact phone, and any unlisted code stores it as the
 * description. Code 2 submits, 3 opens the camera or the image picker, 4 refreshes the photo list
 * and 5 opens a car picker. Each branch casts the argument to the type its event delivers, so
 * pairing a code with the wrong event throws ClassCastException.
 */
package app.repair.submit

import android.content.Intent
import android.view.View
import choose.team.RepairUploadTask
import app.worker.Worker
import app.util.MediaRequests
import app.util2.AppFlags
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.NewPhoto
import com.qc31.gd_gps.ui.main.other.repair.SubmitRepairActivity

/** Lambda 参数处理：(Any?) -> Unit */
internal class RepairActionHandler(private val activity: SubmitRepairActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val b = activity
        val vm = b.viewModel
        when (type) {
            0 -> {
                val newName = p1 as String
                vm.contactName = newName
            }

            1 -> {
                val newPwd = p1 as String
                vm.contactPhone = newPwd
            }

            2 -> {
                p1 as View
                val g2 = vm
                // uploading stays true until RepairResultHandler clears it, so repeated taps
                // during a send are dropped. The checks then run in form order and stop at the
                // first empty field.
                if (g2.uploading) return
                if (g2.carId.isEmpty()) {
                    g2.showToastRes(R.string.carNumber)
                    return
                }
                if (g2.description.isEmpty()) {
                    g2.showToastRes(R.string.details)
                    return
                }
                if (g2.contactName.isEmpty()) {
                    g2.showToastRes(R.string.contact)
                    return
                }
                if (g2.contactPhone.isEmpty()) {
                    g2.showToastRes(R.string.phone)
                    return
                }
                // The snapshot joins the four fields with photosChanged, and after a success it is
                // stored ending in "false". So for carId "7", description "x", name "A", phone "1"
                // and no new photos, the resend string "7xA1false" matches and is refused.
                if (g2.lastSubmitted == g2.carId + g2.description + g2.contactName + g2.contactPhone + g2.photosChanged) {
                    g2.showToastRes(R.string.noRepair)
                    return
                }
                g2.setLoading(true)
                g2.uploading = true
                val g4 = RepairUploadTask(vm)
                Worker(g4).start()
            }

            3 -> {
                p1 as Int
                // A value of 1 picks the camera; otherwise the picker opens only while a photo
                // slot is free.
                if (p1 == 1) {
                    PictureSelector.create(b)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(b.scopeHelper)
                } else if (vm.remainingPhotos > 0) {
                    b.launcherLazy.value.launch(MediaRequests.build())
                }
            }

            4 -> {
                val newList = p1 as List<NewPhoto>
                b.photoAdapter.setList(newList)
                b.photoAdapter.notifyDataSetChanged()
            }

            5 -> {
                p1 as View
                val icon = AppFlags.hasTeams
                val launcher = b.launcher
                val intent: Intent
                // Team accounts pick the car through the team-grouped list, and other accounts
                // through the flat car list.
                if (icon) {
                    intent = Intent(b, TeamsCarsActivity::class.java)
                } else {
                    intent = Intent(b, ChooseCarActivity::class.java)
                }
                launcher.launch(intent)
            }

            else -> {
                val newContact = p1 as String
                vm.description = newContact
            }
        }
    }
}
