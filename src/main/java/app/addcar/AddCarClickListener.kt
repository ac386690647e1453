/*
 * Handles the add-car screen's button clicks: kind picks between toggling new-terminal entry,
 * clearing a chosen terminal or loading the team's terminals, and opening the plate color picker.
 * Each branch changes activity.viewModel flags together with the selected or visible state of
 * tvNewTmn, tvChooseTmn and llTmn, so the two stay in step.
 */
package app.addcar

import android.view.View
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity
import app.util2.AppUtils
import app.di.ViewUtils
import app.observable.TaskObservable
import app.scheduler.Scheduler

class AddCarClickListener(val activity: AddCarActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.viewModel.resetTmnPhotos()
                activity.resetInput()
                activity.viewModel.tmnScanned = false
                activity.binding.tvChooseTmn.isSelected = false
                // Terminal photos and input are reset first. Turning new-terminal entry on sets
                // keyType to 1, so submit then requires a SIM card number.
                activity.viewModel.tmnEnabled = !activity.viewModel.tmnEnabled
                if (activity.viewModel.tmnEnabled) {
                    activity.viewModel.keyType = "1"
                } else {
                    activity.viewModel.keyType = ""
                }
                activity.binding.tvNewTmn.isSelected = activity.viewModel.tmnEnabled
                activity.binding.llTmn.visibility =
                    if (activity.viewModel.tmnEnabled) View.VISIBLE else View.GONE
                activity.setEditable(true)
            }

            1 -> {
                activity.viewModel.resetTmnPhotos()
                activity.resetInput()
                // Needs a chosen terminal or a team; with neither, only the tip toast is shown.
                if (activity.viewModel.tmnScanned || activity.viewModel.teamId.isNotEmpty()) {
                    activity.viewModel.tmnEnabled = false
                    activity.binding.llTmn.visibility = View.GONE
                    activity.binding.tvNewTmn.isSelected = false
                    // A chosen terminal is simply deselected. Otherwise the team's terminal list
                    // is fetched in the background with loading on; the result goes to
                    // MonitorSettings with kind 2 and failures go to the view model's error
                    // handler.
                    if (activity.viewModel.tmnScanned) {
                        activity.viewModel.tmnScanned = false
                        activity.binding.tvChooseTmn.isSelected = false
                    } else {
                        val viewModel = activity.viewModel
                        viewModel.setLoading(true)
                        val data =
                            ViewUtils.getLazyK3Holder().getTeamTmnList(viewModel.teamId)
                        val provider = AppUtils.wrapProvider(viewModel)
                        val consumer = MonitorSettings(viewModel, 2)
                        val errorHandler = viewModel.getErrorHandler()
                        TaskObservable(data, provider.target as Scheduler, 5)
                            .subscribe(consumer, errorHandler)
                    }
                } else {
                    AppSession.showToast(R.string.addcar_tip_15, activity)
                }
            }

            else -> {
                // Opens the plate color picker at the view model's current color index.
                activity.presenter.value.showWithTitleRes(
                    activity.window.decorView,
                    R.string.addcar_color,
                    activity.viewModel.plateColors,
                    activity.viewModel.plateColorIndex
                )
            }
        }
    }
}
