package app.listener

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.ui.main.report.offline.OfflineStatsActivity
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity

/**
 * The team picked in TeamListActivity (MultiListener kinds 3 and 5): kind 3 sets it on
 * OfflineStatsActivity, any other kind on OperationActivity.
 */
class TeamPickResultCallback(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A return without an Intent, as a back press usually gives, changes nothing. Missing
        // extras become empty strings, not null.
        val data = result.data ?: return
        val teamId = data.getStringExtra("teamId") ?: ""
        val teamName = data.getStringExtra("teamName") ?: ""
        if (kind == 3) {
            val w = target as OfflineStatsActivity
            w.viewModel.teamId = teamId
            w.binding.teamItem.setRightText(teamName)
        } else {
            val w = target as OperationActivity
            w.viewModel.teamId = teamId
            w.mTeamVB.chooseItem.setRightText(teamName)
        }
    }
}
