/*
 * Reacts to taps in the team list. A tap on a row's child view opens the vehicle screen for that
 * team, and a tap on the row itself goes down into that team through the view model. Both take the
 * row's TeamsAndCars from the activity's adapter by position.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import app.listener2.AppContextHolder
import app.util2.AppUtils
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamsAndCars
import com.qc31.gd_gps.ui.main.monitor.analyze.TeamAnalyzeActivity

class TeamItemClickListener(
    private val activity: TeamAnalyzeActivity
) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps that the throttle check rejects are dropped before anything else runs.
        if (AppUtils.instance.isThrottled()) return
        val item = activity.getAdapter().data[position] as TeamsAndCars
        if (item.noAuth) {
            AppSession.showToast(R.string.no_authority, activity)
            return
        }
        // Only counts from 1 to 500 open the next screen. For example, 0 shows the no-vehicles
        // toast and 501 shows the too-many toast.
        if (item.carNum <= 0) {
            AppSession.showToast(R.string.no_vehicles_available, activity)
        } else if (item.carNum > 500) {
            AppSession.showToast(R.string.too_many_vehicles_text, activity)
        } else {
            // The target activity class is looked up by name in the registry.
            val zalleNoActivity =
                AppContextHolder.activityRegistry.getActivityClass("ZalleNoActivity")
            activity.startActivity(
                Intent(activity, zalleNoActivity)
                    .putExtra("teamId", item.teamId)
                    .putExtra("carNum", item.carNum.toString())
                    .putExtra("teamName", item.teamName)
            )
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.getAdapter().data[position] as TeamsAndCars
        val viewModel = activity.getViewModel()
        // The !! asserts throw if the row has no team id or name. selectTeam then goes one level
        // deeper, stays put with a toast when the team has no children, or resets for id "0".
        val teamId = item.teamId!!
        val teamName = item.teamName!!
        viewModel.selectTeam(teamId, teamName)
    }
}
