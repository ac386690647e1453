/*
 * Handles a finished alarm query: it hides loading and, only if isEmptyList reports the result as
 * not empty, publishes it.
 */
package app.alarm3

import com.qc31.gd_gps.R
import io.reactivex.rxjava3.functions.Consumer
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.HistoryAlarm

/**报警查询结果消费者*/
class AlarmResultConsumer(private val viewModel: ServiceMethod,private val mode:Int):Consumer<Any>{
    override fun accept(t: Any) {
        val viewModel=viewModel
        // Mode 0 expects a HistoryAlarm and pushes it to historyAlarmSubject; any other mode
        // expects an ArrayList, stores it in DictionaryCache.alarmList and posts true to
        // oilDayStats.
        when(mode){
            0->{
                val alarm=t as HistoryAlarm
                viewModel.showLoading(false)
                if (!viewModel.isEmptyList(alarm.list, R.string.no_alarm_history)){
                    viewModel.historyAlarmSubject.onNext(alarm)
                }
            }
            else->{
                val result=t as ArrayList<*>
                viewModel.showLoading(false)
                if (!viewModel.isEmptyList(result, R.string.no_alarm_history)){
                    @Suppress("UNCHECKED_CAST")
                    DictionaryCache.alarmList = result as ArrayList<Any>
                    viewModel.oilDayStats.postValue(true)
                }
            }
        }
    }
}
