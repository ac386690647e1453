package app.alarm3

import androidx.lifecycle.MutableLiveData
import app.core.TimeRangeState
import com.qc31.gd_gps.entity.AlarmSub
import com.qc31.gd_gps.entity.HistoryAlarm
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 报警查询: the car or team, alarm types, speed and duration of the alarm report (AlarmBaseActivity),
 * with the time range and toasts of TimeRangeState.
 */
class ServiceMethod : TimeRangeState() {
    /** Car mode queries one car, otherwise a team. */
    var isCarMode = true
    var carId = ""
    var carName = ""
    var teamId = ""

    /** The chosen alarm type ids, comma-separated. */
    var alarmIds = ""

    /** alarmIds under the name the saved form uses. */
    var typeIds: String
        get() = alarmIds
        set(value) { alarmIds = value }

    var speed = ""
    var duration = ""

    /** The alarms of one car, published when the answer has any. */
    val historyAlarmSubject: PublishSubject<HistoryAlarm> = PublishSubject.create()

    /** True once a team's alarm statistics are cached in DictionaryCache.alarmList. */
    val oilDayStats = MutableLiveData<Boolean>()

    fun toast(resId: Int) = showToastRes(resId)

    fun checkTimeError(startTime: String, endTime: String) = validateRange(startTime, endTime)

    fun showLoading(isLoading: Boolean) = setLoading(isLoading)

    fun errorConsumer() = errorConsumer

    fun isEmptyList(list: List<Any?>?, resId: Int) = showEmptyOrToast(list, resId)

    /** "title selected/total" as HTML, the alarm type row's text; the total counts the types (child rows), not their group headings, as the picker does. */
    fun formatSelectedLabel(selected: Int, types: List<AlarmSub>, title: String): String =
        "<font color='#FF333333' >$title </font><font color='#2461f7'> $selected</font><font color='#FF333333'>/${types.count { it.itemType == 2 }}</font>"
}
