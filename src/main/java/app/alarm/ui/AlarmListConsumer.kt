/*
 * Receives alarm list query results into the monitor view model and always clears its loading flag
 * first. Mode 0 feeds the searchable list: it appends results to allItems and posts them to
 * searchResults, and it still posts an empty list after showing the no-data message. Any other
 * mode posts to results only when the list is non-empty.
 */
package app.alarm.ui

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmDetail
import io.reactivex.rxjava3.functions.Consumer

// 报警列表查询结果回调
class AlarmListConsumer(viewModel: MonitorViewModel,mode: Int) : Consumer<Any> {
    private val mode=mode
    private val viewModel=viewModel
    override fun accept(p1: Any) {
        when(mode){
            0->{
                val alarms = p1 as ArrayList<AlarmDetail>
                viewModel.setLoading(false)
                when{
                    alarms.isEmpty() -> {
                        viewModel.showError(R.string.videos_null)
                        viewModel.searchResults.postValue(alarms)
                    }
                    else -> {
                        // Items are appended, not replaced, so repeated calls add to whatever
                        // allItems already holds.
                        viewModel.allItems.addAll(alarms)
                        viewModel.searchResults.postValue(alarms)
                    }
                }
            }
            else->{
                val value1 = p1 as ArrayList<AlarmDetail>
                viewModel.setLoading(false)
                when{
                    value1.isEmpty() -> viewModel.showError(R.string.videos_null)
                    else -> viewModel.results.postValue(value1)
                }
            }
        }
    }
}
