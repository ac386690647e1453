/*
 * Handles the callbacks of a terminal-edit screen in one class. Each instance gets a fixed
 * caseIndex that picks one branch of invoke, and the untyped argument is cast to what that branch
 * expects, so a mismatched argument throws ClassCastException. The text branches copy edited
 * values into the activity's view model. The submit branch builds a TmnInfo from those values,
 * compares it and the photos with their starting state, and fills a before/after popup. The other
 * branches handle photo picking, the photo list and the save result, which dismisses the popup and
 * finishes with an OK result.
 */
package app.tmn.ui

import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.locale.JsonUtils
import app.holder.AppHolder
import app.util.ViewBindings
import com.bumptech.glide.AppSession
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ModifyPhoto
import com.qc31.gd_gps.entity.TmnInfo
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity

/**
 * caseIndex never changes after construction, so an instance always serves the same callback; 0 to
 * 6 have their own branches and any other value goes to the photo-source branch.
 */
class ModifyTmnHandler(
    private val activity: ModifyTmnActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(target: Any?) {
        when (caseIndex) {
            0 -> {
                val value = target as String
                val sentinel = ModifyTmnActivity.DEFAULT_CODE
                activity.viewModel.tmnNo = value
            }

            1 -> {
                val value = target as String
                val sentinel = ModifyTmnActivity.DEFAULT_CODE
                activity.viewModel.simCard = value
            }

            2 -> {
                val value = target as String
                val sentinel = ModifyTmnActivity.DEFAULT_CODE
                // The same string is stored as both tmnKey and remark.
                activity.viewModel.tmnKey = value
                activity.viewModel.remark = value
            }

            3 -> {
                val source = target as View
                val sentinel = ModifyTmnActivity.DEFAULT_CODE
                val viewModel = activity.viewModel
                // A true result from validateInput ends the submit here, before any comparison or
                // popup.
                if (viewModel.validateInput()) {
                    return
                }
                // The edited fields are gathered into a new TmnInfo, which is stored as
                // originalTmnInfo and fills the popup's after column.
                viewModel.originalTmnInfo = TmnInfo(
                    viewModel.teamId, viewModel.tmnName, viewModel.keyType, viewModel.simCard,
                    viewModel.tmnKey, viewModel.tmnNo, viewModel.remark
                )
                // Records and photos are compared by their JSON strings, so two values count as
                // equal when they serialize identically.
                val currentInfo = JsonUtils.toJsonString(viewModel.tmnInfo)
                val originalInfo = JsonUtils.toJsonString(viewModel.originalTmnInfo)
                viewModel.resultMessage = JsonUtils.toJsonString(viewModel.photos)
                // The no-change toast appears only when both the terminal fields and the photos
                // match; a change in either one opens the popup.
                if (currentInfo == originalInfo && viewModel.initialPhotosJson == viewModel.resultMessage) {
                    viewModel.showToastRes(R.string.no_modify)
                    return
                }
                // Fill the before/after comparison popup
                val popup = activity.cropHelper.value as TmnDetailPopup
                // Both records are asserted non-null, so reaching here without tmnInfo set throws
                // NullPointerException.
                val info = viewModel.tmnInfo!!
                val originalInfoLocal = viewModel.originalTmnInfo!!
                val binding = popup.binding
                (binding.beforeTeamName as TextView).text = info.teamName
                // Key type "1" maps to watch_num, "2" to tmn_num and anything else, "3" included,
                // to tmn_key_type; the after column uses the same mapping.
                val keyTypeText = when (info.keyType) {
                    "1" -> R.string.watch_num
                    "2" -> R.string.tmn_num
                    else -> R.string.tmn_key_type
                }
                (binding.beforeKeyType as TextView).setText(keyTypeText)
                (binding.beforeSimCard as TextView).text = info.simCard
                (binding.beforeTmnNo as TextView).text = info.tmnNo
                binding.beforeTmnSign.text = info.tmnSign
                (binding.afterTeamName as TextView).text = originalInfoLocal.teamName
                (binding.afterKeyType as TextView).setText(
                    when (originalInfoLocal.keyType) {
                        "1" -> R.string.watch_num
                        "2" -> R.string.tmn_num
                        else -> R.string.tmn_key_type
                    }
                )
                (binding.afterSimCard as TextView).text = originalInfoLocal.simCard
                (binding.afterTmnNo as TextView).text = originalInfoLocal.tmnNo
                binding.afterTmnSign.text = originalInfoLocal.tmnSign
                (binding.afterTeamName as TextView).setSelected(info.teamId != originalInfoLocal.teamId)
                (binding.afterKeyType as TextView).setSelected(info.keyType != originalInfoLocal.keyType)
                (binding.afterSimCard as TextView).setSelected(info.simCard != originalInfoLocal.simCard)
                (binding.afterTmnNo as TextView).setSelected(info.tmnNo != originalInfoLocal.tmnNo)
                // The four after fields above are marked selected when they differ, with the team
                // compared by id rather than by name. Sign text is compared only when the new key
                // type is "3".
                if (originalInfoLocal.keyType == "3") {
                    binding.afterTmnSign.setSelected(info.tmnSign != originalInfoLocal.tmnSign)
                }
                // The sign rows show when either side has key type "3": a change from "2" to "3"
                // shows them, while "1" to "2" hides them.
                val hasOnlineOnly = info.keyType == "3" || originalInfoLocal.keyType == "3"
                binding.signTitleRow.visibility = if (hasOnlineOnly) View.VISIBLE else View.GONE
                binding.signValueRow.visibility = if (info.keyType == "3" || originalInfoLocal.keyType == "3") View.VISIBLE else View.GONE
                popup.showAtLocation(activity.window.decorView, 0, 0, 0)
            }

            4 -> {
                val source = target as View
                val sentinel = ModifyTmnActivity.DEFAULT_CODE
                // Camera permission is requested first; what happens on grant is left to the
                // ModifyTmnListener built with case 3.
                ViewBindings.permissionRequest(activity)
                    .permission("android.permission.CAMERA")
                    .request(ModifyTmnListener(activity, 3))
            }

            5 -> {
                val photos = target as List<*>
                val sentinel = ModifyTmnActivity.DEFAULT_CODE
                @Suppress("UNCHECKED_CAST")
                activity.adapter.setList(photos as List<ModifyPhoto>)
                activity.adapter.notifyDataSetChanged()
            }

            6 -> {
                val success = target as Boolean
                val sentinel = ModifyTmnActivity.DEFAULT_CODE
                // A false result leaves both the popup and the screen open.
                if (!success) {
                    return
                }
                (activity.cropHelper.value as TmnDetailPopup).dismiss()
                AppSession.setResultOk(activity)
                activity.finish()
            }

            else -> {
                val selectedIndex = target as Int
                val sentinel = ModifyTmnActivity.DEFAULT_CODE
                // Choice 1 opens the camera at once and sends the shot to photoCallback, without
                // the slot check below.
                if (selectedIndex == 1) {
                    PictureSelector.create(activity)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(activity.photoCallback)
                    return
                }
                // Any other choice needs at least one free photo slot; with zero or fewer nothing
                // happens.
                if (activity.viewModel.remainingSlots <= 0) {
                    return
                }
                (activity.permissionLauncher.value as ActivityResultLauncher<Any?>).launch(AppHolder.getPermissionArray())
            }
        }
    }

}
