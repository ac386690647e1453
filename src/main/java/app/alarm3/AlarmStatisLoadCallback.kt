/*
 * Receives the history loaded for a clicked statistics row and hides the progress. If the list is
 * null or empty, it shows an empty-data toast. Otherwise it stores the history in DictionaryCache
 * and runs the details action.
 */
package app.alarm3

import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryAlarm
import com.qc31.gd_gps.ui.main.report.alarm.AlarmStatisActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Stores the loaded alarm history and runs the details action, or reports empty data.
 */
class AlarmStatisLoadCallback(
    private val activity: AlarmStatisActivity,
    private val detailsAction: StatisDetailsAction,
) : Consumer<Any> {
    override fun accept(value: Any) {
        val result = value as HistoryAlarm
        activity.showProgress(false)
        val items = result.list
        if (items == null || items.isEmpty()) {
            com.bumptech.glide.AppSession.showToast(R.string.empty_data, activity)
            return
        }
        // The cache is written before the action runs, and only for a non-empty list, so an empty
        // result leaves any earlier cached alarm in place.
        DictionaryCache.historyAlarm = result
        detailsAction.invoke()
    }
}
