/*
 * Holds alarm counts and publishes a filtered view of them through results. filter stores the
 * upper-cased query and posts all sourceItems for an empty query. Otherwise it posts the items
 * whose upper-cased alarmName contains the query, so "smo" matches "Smoke alarm". postValue lets
 * filter be called from any thread.
 */
package app.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.AlarmCount

class AlarmTypeCarViewModel : ToastViewModel() {  // 警报类型设备视图模型

    val allItems = arrayListOf<AlarmCount>()
    val sourceItems = arrayListOf<AlarmCount>()  // 源数据列表（用于搜索）
    val _results = MutableLiveData<ArrayList<AlarmCount>>()  // 结果LiveData
    val results: LiveData<ArrayList<AlarmCount>> = _results  // 结果LiveData（只读）
    var keyword: String = ""  // 大写的搜索关键字

    fun filter(query: String) {
        keyword = query.uppercase()
        if (query.isEmpty()) {
            // The sourceItems list itself is posted, not a copy, so observers hold the same
            // instance the ViewModel holds.
            _results.postValue(sourceItems)
            return
        }

        val filteredResults = arrayListOf<AlarmCount>()
        sourceItems.forEach { item ->
            val formattedAlarmName = item.alarmName.uppercase()
            val isNameMatch = formattedAlarmName.contains(keyword)
            if (isNameMatch) {
                filteredResults.add(item)
            }
        }
        _results.postValue(filteredResults)
    }

    /** The error consumer: loading off and the message as a toast. */
    fun toToast() = errorConsumer
}
