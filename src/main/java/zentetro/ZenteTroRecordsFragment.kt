package zentetro

import app.api.ResponseMapper2
import app.AppContext
import app.di.ViewUtils
import app.dispatch.CallbackDispatcher
import app.dispatch.PlaceholderFactory
import app.util2.AppUtils
import app.report.ReportRequestBase
import app.api.ApiSchedulers
import app.rx.ScopedObservable

import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import app.util2.DictionaryCache
class ZenteTroRecordsFragment : ReportRequestBase(15) {
    val viewModel by ViewUtils.createUnsafeLazy(PlaceholderFactory())
    /**
     * Sent unchanged if never edited: speed 0 to 100, no limit duration, empty region filters.
     */
    var speedMin = "0"
    var speedMax = "100"
    var speedLimitMinutes = "0"
    var chinas = ""
    var regions = ""
    val liveData = MutableLiveData<Any>()
    val recordList = ArrayList<Any>()
    /** Which time row the picker is editing (true: start), under both names its callers use. */
    var isStart = true
    var isChooseStart: Boolean
        get() = isStart
        set(value) { isStart = value }
    val isDay: Boolean get() = dayMode
    /** Day mode picks dates only. */
    val hideTime: Boolean get() = dayMode
    /** The chosen car's plate, under the name the car chooser's result callback sets. */
    var carName: String
        get() = plate
        set(value) { plate = value }

    /** The picker's latest selectable time: now. */
    fun currentTime(): String = currentDateString()

    /** A quick time range picked in the time grid (SwitchCallback kind 1). */
    fun chooseTime(position: Int) = onTimeOptionSelected(position)

    /** The query button: checks the car and the range, then requests the runs. */
    fun query(startTime: String, endTime: String) = queryByTime(startTime, endTime)

    /** The chosen regions' names, rebuilt by the screen on each resume. */
    val regionNames = ArrayList<String>()

    /** The query with the start and end times last set by the time grid or the picker. */
    fun request() = queryByTime(startHolder.value.value as String, endHolder.value.value as String)

    /** The team picked in its chooser (a picked car goes to ZenteTroCarResultCallback). */
    fun onChooseResult(result: ActivityResult) {
        val data = result.data ?: return
        data.getStringExtra("teamName")?.let { teamName = it }
    }

    /** Drops the chosen regions: the query keeps no region filter. */
    fun clearRegion() {
        DictionaryCache.itemCache = null
        regionNames.clear()
        chinas = "[]"
        regions = "[]"
        liveData.value = ""
    }

    override fun requestData(carId: String, startTime: String, endTime: String) {
        showLoading(true)
        val repository = ViewUtils.requireNonNull()
        // times are picked to the minute; widen them to cover the whole minute
        val startTime1 = "$startTime:00"
        // For example, 08:30 to 09:15 becomes 08:30:00 to 09:15:59.
        val endTime1 = "$endTime:59"
        val dateTimeUtil = AppContext.getDateTimeUtil()
        // An empty limit counts as zero minutes, and non-numeric text throws
        // NumberFormatException; 5 minutes gives 300 seconds.
        val seconds = (if (speedLimitMinutes.isEmpty()) "0" else speedLimitMinutes).toInt() * 60
        val formatSeconds = dateTimeUtil.formatIntSecondsHms(seconds)
        val observable = repository.api.queryRun(
            carId, startTime1, endTime1, speedMin, speedMax, formatSeconds, chinas, regions
        )
        val mapped = ApiSchedulers.apply(observable, observable).map(ResponseMapper2.RUN_CAR)
        val scope = AppUtils.wrapProvider(this)
        ScopedObservable(mapped, scope.provider, 5)
            .subscribe(CallbackDispatcher(this, 7), errorConsumer())
    }
}
