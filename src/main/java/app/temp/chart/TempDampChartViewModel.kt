/*
 * Turns the records cached in DictionaryCache.alarmCache into list and chart data for one chosen
 * label. loadRecords clears the grouping maps and hands a shallow copy of the cache to
 * MultiActionTask on a new thread, and updateTypes keeps the checked TypeInfo entries of
 * DictionaryCache.routeList and posts their names. showListForType posts a label's items to data,
 * and showChartForType rebuilds the series through fillChartData and posts them to chartEntries,
 * with allLabel merging every group.
 */
package app.temp.chart

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import app.util2.DictionaryCache
import app.velrotec.MultiActionTask
import com.github.mikephil.charting.data.Entry
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListItem
import com.qc31.gd_gps.entity.TypeInfo
import kotlin.concurrent.thread

class TempDampChartViewModel : ToastViewModel() {
    /**
     * fillChartData opens one series per typeId found here, so updateTypes must run before
     * charting.
     */
    val typeInfos = ArrayList<TypeInfo>()
    /** The date labels ("all" first, then MM-dd), as the chart type row shows them. */
    val listItems = ArrayList<String>()
    val itemsByType = HashMap<String, ArrayList<ListItem>>()
    private val dataLive = MutableLiveData<List<ListItem>?>()
    val data: MutableLiveData<List<ListItem>?> get() = dataLive
    val chartLive = MutableLiveData<Any?>()
    val chart: MutableLiveData<Any?> get() = chartLive
    private val typesLive = MutableLiveData<List<String>>()
    val types: MutableLiveData<List<String>> get() = typesLive
    val cache = HashMap<String, ArrayList<String>>()
    /**
     * This is read at construction, so creating the view model throws while
     * AppContextHolder.appContext is null.
     */
    val allLabel: String = (AppContextHolder.appContext
        ?: throw Exception("appContext  not initialized")).getString(R.string.all)
    var selectedType: String? = allLabel
    var unit = ""
    var visible = true
    var ready = true
    private val displayItems = ArrayList<ListItem>()
    private val chartEntriesLive = MutableLiveData<Map<String, ArrayList<Entry>>>()
    val chartEntries: MutableLiveData<Map<String, ArrayList<Entry>>> get() = chartEntriesLive
    private val entriesByKey = HashMap<String, ArrayList<Entry>>()
    private val labels = ArrayList<String>()

    override fun onCleared() {
        super.onCleared()
        entriesByKey.clear()
        cache.clear()
    }

    fun fillChartData(data: List<ListItem>?) {
        labels.clear()
        val entries = entriesByKey
        entries.clear()
        // Series -1 holds mileage and -2 holds speed, and each checked type adds one more, so two
        // checked types give four empty lists.
        entries["-1"] = ArrayList()
        entries["-2"] = ArrayList()
        for (type in typeInfos) entries[type.typeId] = ArrayList()
        if (data != null) {
            for (i in data.indices) {
                val item = data[i]
                // Each x index gets a label made of time minus its first six characters; a shorter
                // time throws.
                labels.add(item.time.substring(6))
                entries["-1"]?.add(Entry(i.toFloat(), item.mile))
                entries["-2"]?.add(Entry(i.toFloat(), item.speed))
                for (keyValue in item.list) {
                    // Keys with no seeded series are skipped by the safe call. An empty value
                    // plots as 0, and a non-numeric one throws NumberFormatException.
                    entries[keyValue.key]?.add(Entry(i.toFloat(), if (keyValue.value.isEmpty()) 0f else keyValue.value.toFloat()))
                }
            }
        }
    }

    fun loadRecords() {
        listItems.clear()
        cache.clear()
        itemsByType.clear()
        val alarmCache = DictionaryCache.alarmCache
        // With nothing loaded, no task runs and the maps stay empty.
        if (alarmCache.isEmpty()) return
        // Groups the loaded records by day off the main thread (MultiActionTask kind 1)
        thread(block = { MultiActionTask(HashMap(alarmCache), this, 1).invoke() })
    }

    fun updateTypes() {
        typeInfos.clear()
        val list = DictionaryCache.routeList
        list?.forEach { if (it is TypeInfo && it.isChecked) typeInfos.add(it) }
        val names = ArrayList<String>()
        typeInfos.forEach { names.add(it.typeName) }
        typesLive.postValue(names)
    }

    fun showChartForType(type: String?) {
        displayItems.clear()
        selectedType = type
        val entries = entriesByKey
        if (type == allLabel) {
            val all = ArrayList<ListItem>()
            itemsByType.values.forEach { all.addAll(it) }
            displayItems.addAll(all)
            fillChartData(all)
            // The posted map is entriesByKey itself, so the next fillChartData clears what
            // observers hold.
            chartEntriesLive.postValue(entries)
        } else {
            val list = if (type == null) null else itemsByType[type]
            fillChartData(list)
            list?.let { displayItems.addAll(it) }
            chartEntriesLive.postValue(entries)
        }
    }

    fun showListForType(type: String?) {
        selectedType = type
        displayItems.clear()
        if (type == allLabel) {
            val all = ArrayList<ListItem>()
            itemsByType.values.forEach { all.addAll(it) }
            displayItems.addAll(all)
            dataLive.postValue(all)
        } else {
            val list = if (type == null) null else itemsByType[type]
            list?.let { displayItems.addAll(it) }
            // A null or unknown label posts null rather than an empty list.
            dataLive.postValue(list)
        }
    }
}
