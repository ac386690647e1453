package app.addcar

import app.rx.Consumer2
import app.ui.listener.CarReportTask
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AccStats

// Ends the loading state and hands the ACC stats on to the screen (ResultConsumer kind 22).
class AccStatsResultConsumer(private val task: CarReportTask) : Consumer2<Any?> {
    override fun accept(item: Any?) {
        with (task) {
            setLoading(false)
            val stats = item as AccStats
            // The stats are shown only when checkResult returns false.
            if (!(checkResult(stats.details, R.string.no_acc_data))) {
                statsResult.value.e(stats)
            }
        }
    }
}
