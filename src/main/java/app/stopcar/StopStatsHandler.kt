/*
 * Handles a row's track history result. It hides progress and shows a toast when the list is null
 * or empty; otherwise it caches the stats before running the launcher.
 */
package app.stopcar

import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.StopStats
import com.qc31.gd_gps.ui.main.report.stopcar.StopStatisActivity

class StopStatsHandler(val activity: StopStatisActivity, val launcher: StopStatisInfoLauncher) : Consumer2<Any> {
    override fun accept(it: Any) {
        val stats = it as StopStats
        activity.showProgress(false)
        if (stats.list.isNullOrEmpty()) {
            com.bumptech.glide.AppSession.showToast(R.string.no_stop_car_records, activity)
        } else {
            DictionaryCache.stopStats = stats
            launcher.invoke()
        }
    }
}
