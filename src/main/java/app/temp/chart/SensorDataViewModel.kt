package app.temp.chart

import androidx.lifecycle.MutableLiveData
import app.AppContext
import app.core.TimeRangeState
import app.history.ToastViewModel
import app.singlemap.DateRangeInit
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TempDay
import subjects.ValueSubject
import java.util.concurrent.TimeUnit

class SensorDataViewModel : ToastViewModel() {
    private val rangeLive by lazy(DateRangeInit(27))
    val endDate by lazy { ValueSubject.create<String>() }
    val startDate by lazy { ValueSubject.create<String>() }
    /**
     * One day in milliseconds, used as the step per day in daysAgo.
     */
    private val cacheDurationMs = TimeUnit.HOURS.toMillis(24L)
    val statusLive = MutableLiveData<Boolean>()
    val status: MutableLiveData<Boolean> get() = statusLive
    private var initialized = true
    var startDateText: String = ""
    var endDateText: String = ""
    var typeText: String = ""
    val cache = HashMap<String, ArrayList<TempDay>>()
    /** The chosen car's id, plate and team, under the names the screen and its callbacks use. */
    var carId: String
        get() = startDateText
        set(value) { startDateText = value }
    var plate: String
        get() = endDateText
        set(value) { endDateText = value }
    var carName: String
        get() = endDateText
        set(value) { endDateText = value }
    var teamName: String
        get() = typeText
        set(value) { typeText = value }
    /** The chart screen's unit and title (TempActionHandler kind 0 sends the same): degrees Celsius and the car's plate. */
    val unit = "°C"
    val chartTitle: String get() = plate
    /** Which date row the picker is editing (true: start). */
    var isStart = true
    /** The quick ranges of the time grid: the single-day list of TimeRangeState. */
    val timeList = lazy {
        TimeRangeState(dayMode = true, singleMode = true).timeOptions?.filterNotNull()?.toMutableList() ?: mutableListOf()
    }
    /** The end date row's stream, set to today by the time grid. */
    val currentTime = lazy { endDate }

    /** Start date: n days before now. */
    fun setTimeNum(n: Int) = setStartDate(n)

    /** End date: n days before now. */
    fun setDays(n: Int) = setEndDate(n)

    init {
        setStartDate(0)
        setEndDate(0)
    }

    fun setStartDate(daysAgo: Int) {
        // daysAgo 0 means now, and 2 means 48 hours before now.
        startDate.onNext(AppContext.instance().formatDateMillis(System.currentTimeMillis() - cacheDurationMs * daysAgo))
    }

    fun setEndDate(daysAgo: Int) {
        endDate.onNext(AppContext.instance().formatDateMillis(System.currentTimeMillis() - cacheDurationMs * daysAgo))
    }

    /**
     * TempActivity's query check: a car is chosen and the end date is on or after the start date,
     * at most seven days later (as TempActionHandler kind 1 checks). A failed check shows why.
     */
    fun check(): Boolean {
        val diff = app.util2.DateTimeUtil.instance.durationBetween(startDate.value ?: "", endDate.value ?: "", true)
        when {
            carId.isEmpty() -> showToastRes(R.string.enter_car_id)
            diff < 0L -> showToastRes(R.string.start_after_end)
            diff > 604800000L -> showToastRes(R.string.max_seven_days)
            else -> return true
        }
        return false
    }

    /** Queries the chosen car's temperature records of the chosen dates; the results open the chart (status). */
    fun issuedData() {
        setLoading(true)
        val source = app.api.ApiConfig.service.queryTypeRecords(3, carId, startDate.value!!.substring(0, 10), endDate.value!!.substring(0, 10))
        app.rx.ScopedObservable(source, app.util2.AppUtils.autoDisposable(this).scope, 5)
            .subscribe(app.callbacks2.ResultDispatcher(this, 25), getErrorHandler())
    }

    val dataByType = HashMap<String, ArrayList<Any?>?>()
    val loadedFlags = HashMap<String, Boolean>()

    companion object {
        // Publishes only after every flag is true. An empty flags map also passes, because all()
        // is true on an empty collection.
        fun publishIfAllLoaded(viewModel: SensorDataViewModel) {
            val allLoaded = viewModel.loadedFlags.values.all { it }
            if (allLoaded) {
                viewModel.setLoading(false)
                val results = viewModel.dataByType
                // No results at all counts as failure.
                if (results.values.isEmpty()) {
                    viewModel.showToastRes(R.string.failed)
                    return
                }
                var hasData = false
                for (value in results.values) {
                    if (value?.isNotEmpty() == true) {
                        hasData = true
                        break
                    }
                }
                if (hasData) {
                    // Stored for TempDampChartViewModel.loadRecords, which groups these lists by
                    // key.
                    DictionaryCache.alarmCache.clear()
                    viewModel.dataByType.forEach { (key, list) -> if (list != null) DictionaryCache.alarmCache[key] = list }
                    viewModel.statusLive.postValue(true)
                } else {
                    viewModel.showToastRes(R.string.failed)
                }
            }
        }
    }
}
