/*
 * Opens the stop detail screen for one statistics row. The screen is titled with the row's name
 * and shows the first ten characters of the start and end dates joined by a tilde.
 */
package app.stopcar

import android.content.Intent
import com.qc31.gd_gps.entity.StopStatis
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarInfoActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopStatisActivity

class StopStatisInfoLauncher(val activity: StopStatisActivity, val statis: StopStatis, val startDate: String, val endDate: String) : Function0<Any> {
    override fun invoke(): Any {
        activity.startActivity(Intent(activity, StopCarInfoActivity::class.java).apply {
            putExtra("title", statis.name)
            putExtra("startTime", "${startDate.substring(0,10)}  ~  ${endDate.substring(0,10)}")
        })
        return Unit
    }
}
