/*
 * Handles taps on the team list. A row tap opens that team's members through the shared view
 * model. A child tap picks the team after checks on its car count, returns it to the calling
 * activity as the result, and closes that activity.
 */
package choose.team

import android.content.Intent
import android.view.View
import app.util2.AppUtils
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamInfo
import com.qc31.gd_gps.ui.adapter.ChooseTeamAdapter

class TeamItemClickListener constructor(
    private val fragment: ChooseTeamFragment,
    private val adapter: ChooseTeamAdapter
) : OnItemClickListener, OnItemChildClickListener {

    constructor(adapter: ChooseTeamAdapter, fragment: ChooseTeamFragment) : this(fragment, adapter)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        fragment.viewModel.loadTeams(item.teamId, false)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (AppUtils.instance.isThrottled()) {
            return
        }
        val item: TeamInfo = this.adapter.data[position]
        val allSelected = this.adapter.allSelected
        // The checks run in order, and the first to fail shows a toast and stops: no cars unless
        // all may be chosen, over 500 cars on the map, over 100 cars for statistics. Example: 300
        // cars with isStatis passes the first two checks but is refused by the 100 limit.
        if (!allSelected && item.carNum <= 0) {
            val context = fragment.requireContext()
            AppSession.showToast(R.string.team_no_car, context)
            return
        }
        if (fragment.isMap && item.carNum > 500) {
            val context = fragment.requireContext()
            AppSession.showToast(R.string.top_500, context)
            return
        }
        if (fragment.isStatis && item.carNum > 100) {
            val context = fragment.requireContext()
            AppSession.showToast(R.string.top_100, context)
            return
        }
        val activity = fragment.requireActivity()
        val intent = Intent()
        intent.putExtra("teamId", item.teamId)
        // carNum goes out as a string, while teamId and teamName are passed as they are.
        intent.putExtra("carNum", item.carNum.toString())
        intent.putExtra("teamName", item.teamName)
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, intent)
        fragment.requireActivity().finish()
    }
}
