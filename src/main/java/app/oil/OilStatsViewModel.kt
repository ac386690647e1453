package app.oil

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.ResultDispatcher
import app.di.ViewUtils
import app.util2.AppUtils
import app.report.ReportRequestBase

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.entity.StatsType
import com.qc31.gd_gps.ui.main.sensor.recent.ChooseTimeAdapter
import picker.AnalysisAdapter2
import java.text.SimpleDateFormat
import java.util.Locale
import autodispose2.AutoDispose
class OilStatsViewModel : ReportRequestBase(12) {
    var carId2 = ""
    var timeRange = ""
    val resultData = MutableLiveData<Any?>()
    /**
     * These read-only views expose the mutable data without allowing writes.
     */
    val result:LiveData<Any?>
        get() = resultData
    val loadingData = MutableLiveData<Any?>()
    val loading:LiveData<Any?>
        get() = loadingData
    val pending = ArrayList<com.qc31.gd_gps.entity.OilCfg>()
    override fun requestData(
        carId: String,
        startTime: String,
        endTime: String
    ) {
        super.requestData(carId, startTime, endTime)
        // Loading is raised before the request. Success goes to ResultDispatcher kind 19 and
        // failure to the error consumer.
        setLoading(true)
        loadingData.value = true
        @Suppress("UNCHECKED_CAST")
        (ViewUtils.apiClient().queryCarTypeRecords(1, carId, startTime, endTime) as Observable<Any>)
            .to(AutoDispose.autoDisposable<Any>(AppUtils.wrapProvider(this).scheduler as CompletableSource))
            .subscribe(ResultDispatcher(this, 19)) { loadingData.postValue(false); errorConsumer().accept(it) }
    }

    /* RecentOilActivity (menu 227): its preset ranges, its two time pickers and each answer. */
    val dayList: MutableList<ChooseTime> get() = timeOptions?.filterNotNull()?.toMutableList() ?: mutableListOf()
    var startTime = ""
    var endTime = ""
    /** Set when a time is picked by hand, so the preset list redraws. */
    val refresh = MutableLiveData<Any?>()
    /** The last answer's days by type (as in DictionaryCache.revList); null when it had none. */
    var detail: ArrayList<StatsType>? = null
    private val answers = PublishSubject.create<OilStatsViewModel>()

    init {
        // An answer comes as the days by type (result) or as the message that there were none (loading).
        @Suppress("UNCHECKED_CAST")
        resultData.observeForever { detail = it as ArrayList<StatsType>?; answers.onNext(this) }
        loadingData.observeForever { if (it is Int) { detail = null; answers.onNext(this) } }
    }

    /** Emits this model after each answer; detail tells whether it had days. */
    fun buildMapFunction(): Observable<OilStatsViewModel> = answers.hide()

    fun defaultTime(): String = currentDateString()

    fun chooseTime(position: Int) = onTimeOptionSelected(position)

    fun startTimeFlow(): Observable<String> = getStartFlow().map { it.toString() }

    fun endTimeFlow(): Observable<String> = getEndFlow().map { it.toString() }

    fun chooseStartTime(context: Context) = pickTime(context, true)

    fun chooseEndTime(context: Context) = pickTime(context, false)

    /** Which bound the open picker sets (MultiTargetListener mode 2). */
    var isStart = true

    private fun pickTime(context: Context, start: Boolean) {
        isStart = start
        val picker = (context as com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity).timePicker
        picker.second = !dayMode
        picker.show(if (start) startTime else endTime)
    }

    /**
     * Shows an answer: one RecentOilFragment and one tab per oil type (adding the first tab opens
     * its fragment), or the no-data frame when no type has days.
     */
    fun recentInfo(adapter: ChooseTimeAdapter, tvTime: TextView, timeList: ArrayList<Fragment>, tvTimeStart: TextView,
                   tvTimeEnd: TextView, tabs: TabLayout, noData: View) {
        tabs.removeAllTabs()
        timeList.clear()
        detail.orEmpty().forEachIndexed { index, type ->
            val args = Bundle()
            args.putString("plate", plate)
            args.putString("carId", carId)
            args.putString("teamName", teamName)
            args.putInt("other", index)
            timeList.add(RecentOilFragment().apply { arguments = args })
            tabs.addTab(tabs.newTab().setText(type.name))
        }
        noData.visibility = if (timeList.isEmpty()) View.VISIBLE else View.GONE
    }


}
