/*
 * Holds the state of the alarm-handling page. It loads alarm details for one alarm type or one
 * car, filters them by a search key and caches the alarm note. Each load clears allAlarms, and an
 * AlarmResultConsumer then fills it and posts the result to filteredAlarms; filterAlarms later
 * rebuilds list from allAlarms. AlarmInfoActionHandler fills and reads selectedAlarms for batch
 * handling, and the consumer posts handleResult or deleteResult when a handling request returns.
 */
package app.alarm

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.api.EntityMapper
import app.history.ToastViewModel
import app.api.ApiSchedulers
import app.locale.JsonUtils
import app.rx.ScopedObservable as ScheduledObservable
import app.util2.AppUtils
import app.util3.parseResultList
import com.qc31.gd_gps.entity.AlarmDetail
import com.qc31.gd_gps.entity.AlarmNote
import java.util.Locale

class AlarmHandleViewModel : ToastViewModel() {
    /**
     * Chooses what filterAlarms matches against: the alarm name when true, otherwise the car plate
     * or the car name.
     */
    var searchByAlarmName = false
    /**
     * The cached note; while it is non-null, loadNotes sends no request.
     */
    var currentNote: AlarmNote? = null
    var noteLoadFailed = false
    val filteredAlarms = MutableLiveData<ArrayList<AlarmDetail>>()
    /**
     * This is the same object as filteredAlarms, not a copy, and the same holds for the other
     * ...Data fields below.
     */
    val filteredAlarmsData: MutableLiveData<ArrayList<AlarmDetail>> = filteredAlarms
    val deleteResult = MutableLiveData<Boolean>()
    val deleteResultData: MutableLiveData<Boolean> = deleteResult
    /**
     * The unfiltered alarms of the last load; filterAlarms reads it, and the handler's choose
     * actions flip isChoose on its items.
     */
    val allAlarms = ArrayList<AlarmDetail>()
    val handleResult = MutableLiveData<Boolean>()
    val handleResultData: MutableLiveData<Boolean> = handleResult
    val noteList = MutableLiveData<ArrayList<*>>()
    val noteListData: MutableLiveData<ArrayList<*>> = noteList
    var title = ""
    var carId = ""
    var searchKey = ""
    /**
     * A reused buffer for filter results: each filterAlarms call clears this same instance and
     * posts it again.
     */
    val list = ArrayList<AlarmDetail>()
    val selectedAlarms = ArrayList<AlarmDetail>()
    val noteData = MutableLiveData<AlarmNote>()

    fun loadNoteByType(alarmType: String) {
        setLoading(true)
        // Clearing before the request means the consumer's addAll leaves only this response's
        // alarms in allAlarms.
        allAlarms.clear()
        val request = ApiSchedulers.applySchedulers(ApiConfig.service.timedApi.getAlarmDetail(alarmType))
            .map { it.parseResultList(AlarmDetail::class.java) }
        val schedulers = AppUtils.wrapProvider(this)
        // Consumer action 0 stops loading, adds the parsed alarms to allAlarms and posts them
        // unfiltered.
        val alarmResultConsumer = AlarmResultConsumer(this, 0)
        val errorHandler = errorConsumer
        ScheduledObservable(request, schedulers.scheduler, 5).subscribe(alarmResultConsumer, errorHandler)
    }

    fun loadAlarmsByCar(carId: String) {
        allAlarms.clear()
        setLoading(true)
        val rawRespObservable = ApiConfig.service.timedApi.getAlarmDetailByCar(carId)
        val request = ApiSchedulers.applySchedulers(rawRespObservable, rawRespObservable).map { it.parseResultList(AlarmDetail::class.java) }
        val schedulers = AppUtils.wrapProvider(this)
        val alarmResultConsumer = AlarmResultConsumer(this, 1)
        val errorHandler = errorConsumer
        ScheduledObservable(request, schedulers.scheduler, 5).subscribe(alarmResultConsumer, errorHandler)
    }

    fun loadNotes() {
        // A cached note skips the request; the consumer caches only notes that have some text, so
        // an empty note is fetched again next time.
        if (currentNote != null) {
            return
        }
        setLoading(true)
        val rawRespObservable = ApiConfig.service.timedApi.getAlarmNote()
        val request = ApiSchedulers.applySchedulers(rawRespObservable, rawRespObservable).map { JsonUtils.gson.fromJson(it.result.toString(), AlarmNote::class.java) }
        val schedulers = AppUtils.wrapProvider(this)
        // Action 3 handles the parsed note and action 4 handles the error, which also sets
        // noteLoadFailed.
        val alarmResultConsumer = AlarmResultConsumer(this, 3)
        val alarmResultConsumer2 = AlarmResultConsumer(this, 4)
        ScheduledObservable(request, schedulers.scheduler, 5).subscribe(alarmResultConsumer, alarmResultConsumer2)
    }

    /**
     * Filters [allAlarms] by alarm name, or by car plate and car name, ignoring case.
     */
    fun filterAlarms(key: String) {
        // Uppercasing both sides with Locale.ROOT gives case-insensitive matching that does not
        // depend on the device locale. The uppercased key is stored so handlers can re-filter with
        // searchKey after changing choices. An empty key keeps every alarm, because every string
        // contains the empty string.
        val key2 = key.uppercase(Locale.ROOT)
        searchKey = key2
        list.clear()
        if (searchByAlarmName) {
            for (curAlarm in allAlarms) {
                val upperCase = curAlarm.alarmName.uppercase(Locale.ROOT)
                if (upperCase.contains(searchKey)) {
                    list.add(curAlarm)
                }
            }
        } else {
            for (curAlarm in allAlarms) {
                val upperCase2 = curAlarm.carPlate.uppercase(Locale.ROOT)
                // An alarm is kept when either its plate or its name contains the key: key "ab"
                // keeps plate "xab1", because "XAB1" contains "AB".
                if (!upperCase2.contains(searchKey)) {
                    val upperCase3 = curAlarm.carName.uppercase(Locale.ROOT)
                    if (!upperCase3.contains(searchKey)) {
                        continue
                    }
                }
                list.add(curAlarm)
            }
        }
        // postValue delivers on the main thread later, so observers see the list as it stands at
        // that time.
        filteredAlarms.postValue(list)
    }

    /** The page's events (toasts), as HandleAlarmInfoActivity observes them. */
    fun eventObservable() = observeToast()
}
