package app.temp.chart

import androidx.lifecycle.MutableLiveData
import app.AppContext
import app.history.ToastViewModel
import app.singlemap.DateRangeInit
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import java.util.concurrent.TimeUnit

class SensorDataViewModel : ToastViewModel() {
    private val rangeLive by lazy(DateRangeInit(27))
    private val endDate by lazy(DateRangeInit(28))
    private val startDate by lazy(DateRangeInit(29))
    /**
     * One day in milliseconds, used as the step per day in daysAgo.
     */
    private val cacheDurationMs = TimeUnit.HOURS.toMillis(24L)
    val statusLive = MutableLiveData<Boolean>()
    val status: MutableLiveData<Boolean> get() = statusLive
    private var initialized = true
    private var startDateText: String = ""
    private var endDateText: String = ""
    private var typeText: String = ""
    val cache = HashMap<String, Any?>()

    init {
        setStartDate(0)
        setEndDate(0)
    }

    fun setStartDate(daysAgo: Int) {
        // daysAgo 0 means now, and 2 means 48 hours before now.
        startDate.e(AppContext.instance().formatDateMillis(System.currentTimeMillis() - cacheDurationMs * daysAgo))
    }

    fun setEndDate(daysAgo: Int) {
        endDate.e(AppContext.instance().formatDateMillis(System.currentTimeMillis() - cacheDurationMs * daysAgo))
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
                    DictionaryCache.alarmCache = viewModel.dataByType
                    viewModel.statusLive.postValue(true)
                } else {
                    viewModel.showToastRes(R.string.failed)
                }
            }
        }
    }
}
