package app.stopcar

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.core.TimeRangeState
import app.di.ViewUtils
import app.locale.JsonUtils
import app.storage.MmkvHolder
import app.subject.EmptyPlaceholder
import app.report.LazyFactory
import app.util2.AppFlags
import app.util2.AppUtils
import app.util2.DateTimeUtil
import app.util2.DictionaryCache
import autodispose2.AutoDispose
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.StopStatis
import com.qc31.gd_gps.entity.StopStats
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Stop (parking) report query (menu 205): one car's stops (StopStats, shown by StopCarInfoActivity)
 * or, by team, each car's stop count (StopStatis list, shown by StopStatisActivity).
 */
class StopCarViewModel : TimeRangeState() {
    var carId = ""
    var plate = ""
    var teamId = ""
    var carName: String
        get() = plate
        set(value) { plate = value }

    /** Minimum stop duration in minutes; empty counts as 0. */
    var duration = ""
    var parkTime: String
        get() = duration
        set(value) { duration = value }

    /** Spinner position: 0 by car, 1 by team. */
    var type = 0
    val isCarMode: Boolean get() = type == 0

    /** The "ACC off while driving" switch, sent as the request's acc flag. */
    var other = false
    var toggled: Boolean
        get() = other
        set(value) { other = value }

    val times: MutableList<ChooseTime> get() = timeOptions?.filterNotNull()?.toMutableList() ?: mutableListOf()

    val loadingLiveData = MutableLiveData<Boolean>()
    val backLiveData = MutableLiveData<Boolean>()
    /** Set once a team result is cached in DictionaryCache.stopListCache. */
    val stopsTrigger = MutableLiveData<Boolean>()
    val tipSubject: PublishSubject<String> = PublishSubject.create()
    private val searchTimes: PublishSubject<Int> = PublishSubject.create()
    val searchTimesFlow: Observable<Int> get() = searchTimes.hide()
    /** Emits this model after a car or team was picked. */
    val reportedObservable: BehaviorSubject<StopCarViewModel> = BehaviorSubject.create()
    /** Car-mode results with stops (StopCarConsumer opens StopCarInfoActivity). */
    val statsPlaceholder = lazy { LazyFactory(1).invoke() as EmptyPlaceholder<Any> }
    /** Rows picked in a result list, opened as StopCarDetailActivity. */
    val infoClickFlow: PublishSubject<StopStats.StopInfo> = PublishSubject.create()

    fun chooseTime(position: Int) = onTimeOptionSelected(position)

    /** A hand-edited time matches no preset, so the preset highlight is cleared. */
    fun clearTimeCheck() = searchTimes.onNext(-1)

    fun showMessage(resId: Int) = tipSubject.onNext(Utils.getApp().getString(resId))

    fun isInvalidTimeRange(startTime: String, endTime: String): Boolean = validateRange(startTime, endTime)

    fun showIfEmpty(list: List<Any?>?, resId: Int): Boolean = showEmptyOrToast(list, resId)

    fun chooseCarIntent(context: Context): Intent = if (isCarMode) {
        Intent(context, if (AppFlags.isTeamsMode) TeamsCarsActivity::class.java else ChooseCarActivity::class.java)
    } else {
        Intent(context, if (AppFlags.isTeamsMode) TeamsActivity::class.java else ChooseTeamActivity::class.java)
            .putExtra("isStatis", true)
    }

    fun setCarResult(data: Intent?) {
        data ?: return
        if (isCarMode) {
            carId = data.getStringExtra("carId").orEmpty()
            plate = data.getStringExtra("carName").orEmpty()
        } else {
            teamId = data.getStringExtra("teamId").orEmpty()
            plate = data.getStringExtra("teamName").orEmpty()
        }
        reportedObservable.onNext(this)
    }

    fun setTimeResult(data: Intent?) {
        data ?: return
        data.getStringExtra("startTime")?.let { startHolder.value.onNext(it) }
        data.getStringExtra("endTime")?.let { endHolder.value.onNext(it) }
        clearTimeCheck()
    }

    fun search() {
        val startTime = startHolder.value.value?.toString().orEmpty()
        val endTime = endHolder.value.value?.toString().orEmpty()
        if (duration.isEmpty()) duration = "0"
        if (isCarMode) {
            if (carId.isEmpty()) { showMessage(R.string.select_er_tips); return }
        } else if (teamId.isEmpty()) { showMessage(R.string.select_team_tips); return }
        if (isInvalidTimeRange(startTime, endTime)) return
        val seconds = DateTimeUtil.formatIntSecondsHms(duration.toInt() * 60)
        // Only car-mode queries save the switch and duration, joined by '#'.
        if (isCarMode) MmkvHolder.defaultMMKV.encode("ParamsStopCarTime", "$other#$duration")
        loadingLiveData.postValue(true)
        val scope = AutoDispose.autoDisposable<Any>(AppUtils.autoDisposable(this).scope)
        if (isCarMode) {
            ViewUtils.apiClient().queryTrackHistory(carId, DateTimeUtil.toCompactStartTime(startTime),
                DateTimeUtil.toCompactEndTime(endTime), seconds, other)
                .map { it as Any }
                .observeOn(AndroidSchedulers.mainThread())
                .to(scope)
                .subscribe({
                    loadingLiveData.postValue(false)
                    val stats = it as StopStats
                    if (stats.list.isNullOrEmpty()) showMessage(R.string.no_stop_statis_data)
                    else statsPlaceholder.value.e(stats)
                }, ::onError)
        } else {
            ViewUtils.apiClient().api.getStopStatisByTeam(teamId, "$startTime:00", "$endTime:59", seconds, other)
                .subscribeOn(Schedulers.io())
                .map { bean: HBaseBean -> JsonUtils.gson.fromJson<ArrayList<StopStatis>>(bean.result.toString(), object : TypeToken<ArrayList<StopStatis>>() {}.type) ?: ArrayList<StopStatis>() as Any }
                .observeOn(AndroidSchedulers.mainThread())
                .to(scope)
                .subscribe({
                    loadingLiveData.postValue(false)
                    val list = it as ArrayList<*>
                    if (list.isEmpty()) showMessage(R.string.no_stop_statis_data)
                    else {
                        // The list is cached before the trigger fires, so StopStatisActivity finds it.
                        @Suppress("UNCHECKED_CAST")
                        DictionaryCache.stopListCache = list as ArrayList<Any>
                        stopsTrigger.value = true
                    }
                }, ::onError)
        }
    }

    private fun onError(e: Throwable) {
        loadingLiveData.postValue(false)
        e.message?.let { tipSubject.onNext(it) }
    }
}
