/*
 * Handles the recent-oil screen's clicks, with one instance per kind choosing the action. Kind 0
 * resets the filters and selection and then runs a fresh query. Kind 1 leaves the screen, kinds 2
 * and 3 open a car chooser through the activity's resultLauncher, and the remaining kinds open the
 * analysis picker for either the plate or the team-name field. Every action reads or changes the
 * activity's binding, viewModel and adapter state directly.
 */
package app.oil

import android.content.Intent
import android.view.View
import app.util2.AppFlags
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity

class RecentOilClickListener(private val activity: RecentOilActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Restores the default plate and team name, selects row 0 together with the time view,
            // shows llSelected, and then recomputes the time range before querying with the
            // defaults.
            0 -> {
                val i = RecentOilActivity.REQUEST_CODE
                activity.binding.plateInput.setText(activity.viewModel.defaultPlateText)
                activity.binding.teamNameInput.setText(activity.viewModel.defaultTeamNameText)
                // Row 0 is the slot paired with the time view; record rows are stored offset by
                // one (see RecentOilResultListener).
                activity.infoAdapter.selectedPosition = 0
                activity.binding.llSelected.visibility = View.VISIBLE
                activity.time.isSelected = true
                // A full refresh is needed so the previously highlighted row redraws as
                // unselected.
                activity.infoAdapter.notifyDataSetChanged()
                activity.updateTimeRange()
                activity.viewModel.query(activity.viewModel.defaultPlateText, activity.viewModel.defaultTeamNameText)
            }
            1 -> {
                val i = RecentOilActivity.REQUEST_CODE
                // goHome runs only when isHome is set; the activity finishes in either case.
                if (activity.isHome) {
                    activity.goHome()
                }
                activity.finish()
            }
            2 -> {
                // Kinds 2 and 3 do the same thing: AppFlags.USE_TEAM_CARS picks TeamsCarsActivity
                // over ChooseCarActivity, and both get the extra "VideoCar" = true.
                if (AppFlags.USE_TEAM_CARS) {
                    activity.resultLauncher.launch(
                        Intent(activity, TeamsCarsActivity::class.java).putExtra("VideoCar", true)
                    )
                } else {
                    activity.resultLauncher.launch(
                        Intent(activity, ChooseCarActivity::class.java).putExtra("VideoCar", true)
                    )
                }
            }
            3 -> {
                if (AppFlags.USE_TEAM_CARS) {
                    activity.resultLauncher.launch(
                        Intent(activity, TeamsCarsActivity::class.java).putExtra("VideoCar", true)
                    )
                } else {
                    activity.resultLauncher.launch(
                        Intent(activity, ChooseCarActivity::class.java).putExtra("VideoCar", true)
                    )
                }
            }
            4 -> {
                val i = RecentOilActivity.REQUEST_CODE
                // isPlateSearch tells the view model which field the picker result belongs to, so
                // it must be set before the picker opens; the picker starts from the field's
                // current text.
                activity.viewModel.isPlateSearch = true
                activity.analysisPicker.value.showPicker(activity.binding.plateInput.text.toString())
            }
            else -> {
                val i = RecentOilActivity.REQUEST_CODE
                // Every kind other than 0 to 4 lands here and searches by team name.
                activity.viewModel.isPlateSearch = false
                activity.analysisPicker.value.showPicker(activity.binding.teamNameInput.text.toString())
            }
        }
    }
}
