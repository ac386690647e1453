package operationstats

import app.di.ViewUtils
import app.history.ToastViewModel
import app.locale.JsonUtils
import app.util2.AppUtils
import autodispose2.AutoDispose
import com.google.gson.reflect.TypeToken
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.baselibrary.utils.CalendarUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ArrearsInfo
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date

/**
 * Operation report query (menu 225): the cars of the chosen team whose paid service ends between
 * today and the chosen range end (days from today).
 */
class OperationViewModel : ToastViewModel() {
    /** Today, fixed when the screen opens. */
    private val nowDate = Date()
    private val nowTime = TimeUtil.instance.formatByDate(nowDate, true)

    var teamId = ""
    var days = 0

    /** The range end ("yyyy-MM-dd"), today until another is chosen. */
    var rangeText = nowTime

    /** Each chosen range end (OperationConsumer kinds 0 and 2). */
    val teamLiveData: BehaviorSubject<String> = BehaviorSubject.createDefault(nowTime)

    /** Each non-empty result list (OperationConsumer kind 3 opens OperationInfoActivity). */
    val dataLiveData: PublishSubject<ArrayList<ArrearsInfo>> = PublishSubject.create()

    fun summaryObservable(): Observable<ToastEntity> = observeToast()

    /**
     * The time options in report_time_options order: today, end of this week, end of this month,
     * end of next month, then 10, 20, 30 and 60 days on. Other positions keep the range.
     */
    fun itemClick(position: Int) {
        when (position) {
            0 -> chooseDate(nowDate)
            1 -> chooseDate(CalendarUtil.getEndDayOfWeek())
            2 -> chooseDate(CalendarUtil.getEndDayOfMonth())
            3 -> chooseDate(CalendarUtil.getNextEndDayOfMonth())
            4, 5, 6, 7 -> chooseDate(Date(nowDate.time + intArrayOf(10, 20, 30, 60)[position - 4] * 86_400_000L))
            else -> teamLiveData.onNext(rangeText)
        }
    }

    /** A range end (an option or the date picker): days counts from today to it. */
    fun chooseDate(date: Date) {
        days = CalendarUtil.getDiffDays(nowDate, date)
        rangeText = TimeUtil.instance.formatByDate(date, true)
        teamLiveData.onNext(rangeText)
    }

    fun query() {
        if (teamId.isEmpty()) {
            showToastRes(R.string.hint_toast_choose_team)
            return
        }
        setLoading(true)
        ViewUtils.apiClient().api.getArrearStatistic(teamId, days)
            .subscribeOn(Schedulers.io())
            .map { bean: HBaseBean -> JsonUtils.gson.fromJson<ArrayList<ArrearsInfo>>(bean.result.toString(), object : TypeToken<ArrayList<ArrearsInfo>>() {}.type) ?: ArrayList() }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<ArrayList<ArrearsInfo>>(AppUtils.autoDisposable(this).scope))
            .subscribe({ list ->
                setLoading(false)
                if (list.isEmpty()) showToastRes(R.string.toast_no_operation_data) else dataLiveData.onNext(list)
            }, getErrorHandler())
    }
}
