package app.alarm3

import android.content.Intent
import com.qc31.gd_gps.entity.AlarmStatis
import com.qc31.gd_gps.ui.main.report.alarm.AdasInfoActivity
import com.qc31.gd_gps.ui.main.report.alarm.NormalInfoActivity
import com.qc31.gd_gps.ui.main.report.alarm.AlarmStatisActivity

/**
 * Opens the alarm details of one car of the statistics, once its alarms are cached in
 * DictionaryCache.historyAlarm: the ADAS details, or the normal ones with the queried time range.
 */
class StatisDetailsAction(
    private val adasMode: Boolean,
    private val activity: AlarmStatisActivity,
    private val item: AlarmStatis,
    private val startTime: String,
    private val endTime: String,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, if (adasMode) AdasInfoActivity::class.java else NormalInfoActivity::class.java)
        intent.putExtra("title", item.plate)
        intent.putExtra("carId", item.carId)
        if (!adasMode) {
            intent.putExtra("start_time", "$startTime:00")
            intent.putExtra("end_time", "$endTime:59")
        }
        activity.startActivity(intent)
    }
}
