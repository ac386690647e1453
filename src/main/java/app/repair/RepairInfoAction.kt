/*
 * Handles the repair-info screen's events, with kind fixing which event an instance stands for and
 * how its single argument is cast. Each branch acts on the activity or its view model: it
 * refreshes the photo list, finishes with a result, opens a camera or picker, starts a submission
 * on a background thread, or stores typed text.
 */
package app.repair

import android.annotation.SuppressLint
import app.holder.AppHolder
import app.task.XMLReportHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NewPhoto
import com.qc31.gd_gps.ui.main.other.repairmanage.RepairInfoActivity
import kotlin.concurrent.thread

@SuppressLint("NotifyDataSetChanged")
class RepairInfoAction(
    private val activity: RepairInfoActivity,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        val rawValue = activity
        when (kind) {
            0 -> {
                // The whole list is replaced and redrawn at once, which is why the lint warning
                // for notifyDataSetChanged is suppressed on the class.
                rawValue.photoAdapter.setList(p0 as List<NewPhoto>)
                rawValue.photoAdapter.notifyDataSetChanged()
            }

            1 -> {
                rawValue.editable = p0 as Boolean
                if (rawValue.editable) {
                    com.bumptech.glide.AppSession.setResultOk(rawValue)
                    rawValue.finish()
                }
            }

            2 -> {
                val intValue = p0 as Int
                if (intValue == 1) {
                    PictureSelector.create(rawValue).openCamera(SelectMimeType.ofImage()).forResult(rawValue.glideRequests)
                } else if (rawValue.viewModel.remainingCount > 0) {
                    rawValue.launcherLazy.value.launch(AppHolder.createRequest())
                }
            }

            3 -> {
                val viewModel = rawValue.viewModel
                if (viewModel.content.isEmpty()) {
                    viewModel.showToastRes(R.string.text_please_input_content)
                } else if (!viewModel.uploading) {
                    viewModel.uploading = true
                    viewModel.setLoading(true)
                    val xmlReportHelper = XMLReportHelper(viewModel, 3)
                    thread(block = xmlReportHelper)
                }
            }

            else -> {
                // Every kind above 3, like any unlisted kind, treats the argument as the typed
                // text.
                rawValue.viewModel.content = p0 as String
            }
        }
    }
}
