/*
 * Switches the offline-statistics filter between three modes on click and copies the choice into
 * the activity's view model. Mode 0 shows everything: timeType becomes "never" and both bound
 * fields are disabled. Mode 1 filters with compareType "above" using the min field. Any other mode
 * filters "within" using the max field. Each of these two enables only its own field, copies that
 * field into timeNumber and retitles the activity.
 */
package app.ui.offline

import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.report.offline.OfflineStatsActivity

class OfflineFilterClickListener(private val activity: OfflineStatsActivity, val mode:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Exactly one of the three tabs ends up selected, and any mode other than 0 or 1 falls
        // through to the within branch.
        when(mode){
            0 -> {
                activity.binding.tvShowAll.isSelected = true
                activity.binding.tvShowClear.isSelected = false
                activity.binding.tvShowMatch.isSelected = false
                activity.binding.etMin.isEnabled = false
                activity.binding.etMax.isEnabled = false
                // compareType, timeNumber and the title keep whatever values they had before.
                activity.viewModel.timeType = "never"
            }
            1 -> {
                activity.binding.tvShowAll.isSelected = false
                activity.binding.tvShowClear.isSelected = true
                activity.binding.tvShowMatch.isSelected = false
                activity.binding.etMin.isEnabled = true
                activity.binding.etMax.isEnabled = false
                activity.viewModel.timeType = "days";activity.viewModel.compareType = "above";activity.viewModel.timeNumber = activity.viewModel.min
                activity.setTitle(activity.getString(R.string.statfilter_title1) +activity.viewModel.timeNumber + activity.getString(R.string.statfilter_title3))
            }
            else -> {
                activity.binding.tvShowAll.isSelected = false
                activity.binding.etMin.isEnabled = false
                activity.binding.tvShowClear.isSelected = false
                activity.binding.tvShowMatch.isSelected = true
                activity.binding.etMax.isEnabled = true
                activity.viewModel.timeType = "days";activity.viewModel.compareType = "within";activity.viewModel.timeNumber = activity.viewModel.max
                activity.setTitle(activity.getString(R.string.statfilter_title1) +activity.viewModel.timeNumber + activity.getString(R.string.statfilter_title2))
            }
        }
    }
}
