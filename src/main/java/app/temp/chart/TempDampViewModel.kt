/*
 * Holds the state and LiveData for the temperature chart screen. buildDayGroups reads the cached
 * map of day keys to raw JSON strings. It fills the day labels, with the current day first and at
 * most six dates, and collects every raw record. loadRecords then parses the raw records into
 * TempData and starts TempChartBuilder on a new thread. That thread fills the entry lists and
 * posts the results. So buildDayGroups must run first, or loadRecords finds rawRecords empty.
 */
package app.temp.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.util2.DictionaryCache
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TempData
import kotlin.concurrent.thread

class TempDampViewModel : ToastViewModel() {
    val tempRecordsLive: MutableLiveData<ArrayList<TempData>> = MutableLiveData()
    val tampAEntries = ArrayList<Entry>()
    val lineDataSets = ArrayList<ILineDataSet>()
    val mileEntries = ArrayList<Entry>()
    val speedEntries = ArrayList<Entry>()
    val dayLabelsLive: MutableLiveData<ArrayList<String>> = MutableLiveData()
    val chartListLive: MutableLiveData<ArrayList<Any>> = MutableLiveData()

    /**
     * Read-only views of the mutable LiveData above, for observers.
     */
    val chartListView: LiveData<ArrayList<Any>> = chartListLive
    val tempRecordsView: LiveData<ArrayList<TempData>> = tempRecordsLive
    val dayLabelsView: LiveData<ArrayList<String>> = dayLabelsLive
    val rawRecords: ArrayList<String> =
        ArrayList()
    val tempRecords: ArrayList<TempData> =
        ArrayList()
    val allTempRecords: ArrayList<TempData> =
        ArrayList()
    val timeLabels: ArrayList<String> = ArrayList()
    val dayLabels: ArrayList<String> = ArrayList()
    val dayGroups = ArrayList<List<String>>()

    init {
        // Reads the shared status list on creation
        DictionaryCache.statusOptions
    }

    /**
     * Leaves rawRecords, dayLabels and dayGroups untouched, since only buildDayGroups rebuilds
     * those.
     */
    fun clearLists() {
        allTempRecords.clear()
        tempRecords.clear()
        mileEntries.clear()
        speedEntries.clear()
        tampAEntries.clear()
        timeLabels.clear()
        lineDataSets.clear()
    }

    fun loadRecords() {
        clearLists()
        for (content in rawRecords) {
            val jsonObject = JsonUtils.fromJsonMap(content)
            // Times longer than five characters lose their first five; a 19-character time keeps
            // 14, of which the builder later drops six more, leaving 8.
            val time = jsonObject["time"].toString().let { raw ->
                if (raw.length > 5) raw.substring(5) else raw
            }
            // A missing vnull becomes an empty string and fills both the second and third TempData
            // arguments.
            val vnull = jsonObject["vnull"] as String?
            val record = TempData(
                time,
                vnull ?: "",
                vnull ?: "",
                (jsonObject["mile"] as String? ?: "0").toInt() / 1000f,
                (jsonObject["s"] as String? ?: "0").toFloat()
            )
            tempRecords.add(record)
        }
        // Kind 1 is passed; the builder posts its results from this new thread.
        thread(block = TempChartBuilder(1, this))
    }

    /**
     * 最多保存 6 天的标签
     */
    fun buildDayGroups() {
        dayLabels.clear()
        dayGroups.clear()
        // All three lists are cleared so each call rebuilds them from the cache.
        rawRecords.clear()

        // Throws if the shared context has not been set, before any labels are added.
        val context = AppContextHolder.context ?: throw Exception("appContext  not initialized")
        dayLabels.add(context.getString(R.string.history_current_day))
        @Suppress("UNCHECKED_CAST")
        val dayMap = DictionaryCache.alarmCache as Map<String, List<String>>
        val dayCount = dayMap?.keys?.size ?: 0
        val keys = dayMap?.keys?.sorted()
        // With zero or one day only the raw records are gathered, so the labels hold just the
        // current-day entry.
        if (dayCount <= 1) {
            keys?.forEach { key ->
                val dayRecords = dayMap?.get(key)
                dayRecords?.let {
                    rawRecords.addAll(it)
                }
            }
        } else {
            keys?.forEach { key ->
                val dayRecords = dayMap?.get(key)
                dayRecords?.let {
                    // The check runs before each add, so labels stop at seven: the current day
                    // plus six dates. Raw records from every day are still collected.
                    if (dayLabels.size <= 6) {
                        dayLabels.add(key.substring(5))
                        dayGroups.add(it)
                    }
                    rawRecords.addAll(it)
                }
            }
        }
        // Posts the same list instance that later calls clear and refill.
        dayLabelsLive.postValue(dayLabels)
    }


}
