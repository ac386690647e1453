/*
 * Handles values emitted to the alarm page, with actionId choosing the branch. Branch 0 shows a
 * ToastEntity. Branch 1 writes a time string into the third row and branch 2 writes one into the
 * second row. Any other id treats the value as a HistoryAlarm, parks it in
 * DictionaryCache.historyAlarm and opens a details screen. Each branch casts value to the type its
 * id expects, so pairing an id with the wrong kind of value throws ClassCastException.
 */
package app.alarm3

import android.content.Intent
import app.util2.DictionaryCache
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.HistoryAlarm
import com.qc31.gd_gps.ui.main.report.alarm.AdasInfoActivity
import com.qc31.gd_gps.ui.main.report.alarm.NormalInfoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumers of the alarm page: toasts, picked times and opening the alarm details.
 */
class AlarmInfoOpener(private val actionId: Int, private val owner: AlarmBaseActivity) :
    Consumer<Any> {
    override fun accept(value: Any) {
        when (actionId) {
            0 -> {
                val entity = value as ToastEntity
                owner.showToast(entity)
                return
            }
            1 -> {
                owner.binding.thirdRow.rightText = value as String
                return
            }
            2 -> {
                owner.binding.secondRow.rightText = value as String
                return
            }
            else -> {
                val alarm = value as HistoryAlarm
                val intent: Intent
                // In add mode the ADAS details screen gets only the title and car id. Otherwise
                // the normal screen also receives the time range from the rows.
                if (owner.isAddMode()) {
                    intent = Intent(owner, AdasInfoActivity::class.java)
                    intent.putExtra("title", owner.viewModel.carName)
                    intent.putExtra("carId", owner.viewModel.carId)
                    DictionaryCache.historyAlarm = alarm
                } else {
                    intent = Intent(owner, NormalInfoActivity::class.java)
                    intent.putExtra("title", owner.viewModel.carName)
                    intent.putExtra("carId", owner.viewModel.carId)
                    // Seconds are appended so the range spans whole minutes. For example, a start
                    // of 12:30 becomes 12:30:00 and an end of 17:45 becomes 17:45:59.
                    intent.putExtra("start_time", owner.binding.thirdRow.rightText + ":00")
                    intent.putExtra("end_time", owner.binding.secondRow.rightText + ":59")
                    // In both branches the alarm travels through the shared DictionaryCache field
                    // rather than the intent, so a later call overwrites it.
                    DictionaryCache.historyAlarm = alarm
                }
                owner.startActivity(intent)
            }
        }
    }
}
