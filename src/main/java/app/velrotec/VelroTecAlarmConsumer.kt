/*
 * Handles a loaded alarm history: it hides the progress, then either shows a no-history toast or
 * stores the first entry's list in DictionaryCache.summaryList and runs the reloader.
 */
package app.velrotec

import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryAlarm
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoActivity

import io.reactivex.rxjava3.functions.Consumer
class VelroTecAlarmConsumer(
    private val activity: VelroTecInfoActivity,
    private val reloader: MultiActionTask
) : Consumer<HistoryAlarm?> {
    override fun accept(p1: HistoryAlarm?) {
        // A null history throws here, before the progress is hidden.
        val p1 = p1!!
        activity.showProgress(false)
        if (p1.list == null || p1.list.isEmpty()) {
            com.bumptech.glide.AppSession.showToast(R.string.no_alarm_history, activity)
            return
        }
        // Only the first entry's list is copied, and the reloader runs after summaryList is set.
        DictionaryCache.summaryList = ArrayList<Any>(p1.list.get(0).list)
        reloader.invoke()
    }
}
