package operationstats

import android.content.Intent
import android.view.View
import app.util2.AppFlags
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity

/** Kind 0 opens the team picker (its result comes back through TeamPickResultCallback kind 5); any other kind runs the query. */
class OperationClickListener(private val activity: OperationActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val target = if (AppFlags.isTeamsMode) TeamsActivity::class.java else ChooseTeamActivity::class.java
                activity.pickerLauncher.launch(Intent(activity, target).apply { putExtra("isChoose", false) })
            }
            else -> activity.viewModel.query()
        }
    }
}
