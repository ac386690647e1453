package app.stopcar

import android.content.Intent
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopStatisActivity

/** Opens a team's stop counts once the team query has cached them (StopCarCallback kind 1). */
class StopStatisOpener(val activity: StopCarActivity) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val isSuccess = p1 as Boolean
        // Only a true result opens the statistics screen; false does nothing.
        if (isSuccess) {
            val intent = Intent(activity, StopStatisActivity::class.java)
            intent.putExtra("start_time", activity.getBinding().lrvStartTime.getRightText())
            intent.putExtra("end_time", activity.getBinding().lrvEndTime.getRightText())
            intent.putExtra("other", activity.viewModel.other)
            intent.putExtra("duration", activity.viewModel.duration)
            activity.startActivity(intent)
        }
        return Unit
    }
}
