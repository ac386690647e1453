package check

import app.core.TimeRangeState
import app.di.ViewUtils
import app.locale.JsonUtils
import app.util2.AppUtils
import app.util2.DateTimeUtil
import autodispose2.AutoDispose
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.entity.CheckInfo
import com.qc31.gd_gps.entity.HBaseBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Inspection (check) history query (menu 219): the platform's inspection records in the chosen
 * time range. Results go to CheckInfoActivity (CheckHistoryConsumer).
 */
class CheckHistoryViewModel : TimeRangeState() {
    /** Which row the time picker edits. */
    var isEndMode = false
    var isEndTime: Boolean
        get() = isEndMode
        set(value) { isEndMode = value }

    var startTime: String
        get() = startHolder.value.value?.toString().orEmpty()
        set(value) { startHolder.value.onNext(value) }
    var endTime: String
        get() = endHolder.value.value?.toString().orEmpty()
        set(value) { endHolder.value.onNext(value) }
    val startTimeTS: Long get() = parse(startTime)
    val endTimeTS: Long get() = parse(endTime)

    private val titleSubject = BehaviorSubject.createDefault(Utils.getApp().getString(R.string.action_history_check))
    private val stateSubject: PublishSubject<Boolean> = PublishSubject.create()
    /** A message (string resource) to show in place of the results. */
    val placeholderFlow: PublishSubject<Int> = PublishSubject.create()
    /** Each non-empty result list. */
    val resultFlow: PublishSubject<ArrayList<CheckInfo>> = PublishSubject.create()

    val list: MutableList<ChooseTime> get() = timeOptions?.filterNotNull()?.toMutableList() ?: mutableListOf()

    fun mapFunction(): Observable<String> = titleSubject.hide()
    fun listFlow(): Observable<MutableList<ChooseTime>> = Observable.just(list)
    /** Emits when a request ends. */
    fun stateFlow(): Observable<Boolean> = stateSubject.hide()

    fun fastSwitch(position: Int) = onTimeOptionSelected(position)

    private fun parse(time: String): Long =
        runCatching { AppContextTime.format.parse(time)!!.time }.getOrDefault(System.currentTimeMillis())

    fun requestHistory() {
        val start = startTime
        val end = endTime
        if (validateRange(start, end)) return
        setLoading(true)
        ViewUtils.apiClient().api.queryCheck(DateTimeUtil.toCompactStartTime(start), DateTimeUtil.toCompactEndTime(end))
            .subscribeOn(Schedulers.io())
            .map { bean: HBaseBean -> JsonUtils.gson.fromJson<ArrayList<CheckInfo>>(bean.result.toString(), object : TypeToken<ArrayList<CheckInfo>>() {}.type) ?: ArrayList() }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<ArrayList<CheckInfo>>(AppUtils.autoDisposable(this).scope))
            .subscribe({ records ->
                setLoading(false)
                stateSubject.onNext(true)
                if (records.isEmpty()) placeholderFlow.onNext(R.string.toast_no_check_data) else resultFlow.onNext(records)
            }, { e ->
                stateSubject.onNext(false)
                getErrorHandler().accept(e)
            })
    }

    private object AppContextTime {
        val format get() = app.AppContext.getDateTimeUtil().minuteFormat
    }
}
