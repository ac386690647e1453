/*
 * Holds the state of the vehicle operation report: the chosen team, a day count and a display
 * date. itemClick turns a chosen period into days and a formatted end date, which it emits through
 * timeSub. getOperationData then sends teamId and days to the repository and emits the response
 * through dataSub when its list holds data. mNowDate is fixed when the ViewModel is created, so
 * every period is measured from that moment and not from the current clock.
 */
package com.qc31.gd_gps.ui.main.report.operation

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CalendarUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.ArrearAppearEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.TimeUtil
import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date

/**
 * <pre>
 *     @desc 出车营运情况 ViewModel 层
 * </pre>
 */
class OperationViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    // 今天的日期
    private val mNowDate = Date()

    /**
     * Formatted once from mNowDate, and position 0 resets the displayed time to this value.
     */
    val mNowTime = TimeUtil.instance.formatByDate(mNowDate, true)

    private var mLastDate: Date? = null

    private var mLastTime = ""

    // 默认今天
    private val timeSub: PublishSubject<String> by lazy { PublishSubject.create() }

    private val dataSub: PublishSubject<ArrearAppearEntity> by lazy { PublishSubject.create() }

    // 车队id
    var teamId = ""

    var days = 0

    init {
        mLastTime = mNowTime
        timeSub.onNext(mLastTime)
    }

    fun timeObserver(): Observable<String> = timeSub.hide()

    fun dataObserver(): Observable<ArrearAppearEntity> = dataSub.hide()

    /**
     * 获取数据
     */
    fun getOperationData() {
        // teamId and days are read once, so the request uses the values present at call time.
        val team = teamId
        val day = days
        if (team.isEmpty()) {
            toast(R.string.hint_toast_choose_team)
            return
        }
        toastLoading(true)
        repository.getOperationData(team, day)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                if (isHasListData(it.list, R.string.toast_no_operation_data)) return@subscribe
                dataSub.onNext(it)
            }, error)
    }

    fun itemClick(poistion: Int) {
        // Positions 1 to 3 set days to the distance from mNowDate to a calendar end date.
        // Positions 4 to 7 use fixed counts of 10, 20, 30 and 60 days added to mNowTime. Any other
        // position leaves days and mLastTime unchanged but still emits the current time again.
        when (poistion) {
            0 -> {
                // mLastDate is not cleared here, so it keeps any earlier end date.
                days = 0
                mLastTime = mNowTime
            }
            1 -> {
                mLastDate = CalendarUtil.getEndDayOfWeek()
                mLastTime = TimeUtil.instance.formatByDate(mLastDate!!, true)
                days = CalendarUtil.getDiffDays(mNowDate, mLastDate!!)
            }
            2 -> {
                mLastDate = CalendarUtil.getEndDayOfMonth()
                mLastTime = TimeUtil.instance.formatByDate(mLastDate!!, true)
                days = CalendarUtil.getDiffDays(mNowDate, mLastDate!!)
            }
            3 -> {
                mLastDate = CalendarUtil.getNextEndDayOfMonth()
                mLastTime = TimeUtil.instance.formatByDate(mLastDate!!, true)
                days = CalendarUtil.getDiffDays(mNowDate, mLastDate!!)
            }
            4 -> {
                days = 10
                mLastTime = TimeUtil.instance.getAddSimpleTime(mNowTime, days, 4)
            }
            5 -> {
                days = 20
                mLastTime = TimeUtil.instance.getAddSimpleTime(mNowTime, days, 4)
            }
            6 -> {
                days = 30
                mLastTime = TimeUtil.instance.getAddSimpleTime(mNowTime, days, 4)
            }
            7 -> {
                days = 60
                mLastTime = TimeUtil.instance.getAddSimpleTime(mNowTime, days, 4)
            }

        }
        timeSub.onNext(mLastTime)
    }

}
