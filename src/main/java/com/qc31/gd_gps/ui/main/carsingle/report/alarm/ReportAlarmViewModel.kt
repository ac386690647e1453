/*
 * Queries the history alarms of one car for a chosen period and publishes the result on alarmSub.
 * handleTime turns timeType into start and end times. It then checks the car and the selected
 * alarm ids from the shared ReportSetModel before calling the repository with its speed and
 * formatted continuous time. Callers set carId, isAdas and timeType before calling handleTime.
 */
package com.qc31.gd_gps.ui.main.carsingle.report.alarm

import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.alarm.HistoryAlarmEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.carsingle.report.ReportSetModel
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date

/**
 * @description : 报告设置/报警信息
 */
class ReportAlarmViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    var isAdas = false

    var isHidden = false  //Fragment 是否隐藏

    var carId = "" //车辆ID

    var carName = "" //车辆名

    var timeType = 4  //1-昨天 2-今天 3-近3天 4-近7天

    var startTime = ""

    var endTime = ""

    var choose = ""

    /**
     * A PublishSubject, so only observers subscribed at the moment of emission receive each
     * result.
     */
    val alarmSub by lazy {
        PublishSubject.create<HistoryAlarmEntity>()
    }

    // 20/40   <font color='#3791E9'>Length</font><font color='#333333'>/Size</font>
    fun getAlarmIds(isAdas: Boolean = false) = if (isAdas) {
        getHtml(choose, ReportSetModel.instance.getAdasLength(), ReportSetModel.instance.getAdasSize())
    } else {
        getHtml(choose, ReportSetModel.instance.getNormalLength(), ReportSetModel.instance.getNormalSize())
    }

    /**
     * The desc, the slash and the size are dark grey and the selected count is blue; choose "A",
     * 20 and 40 render as "A 20/40".
     */
    private fun getHtml(desc: String, length: Int, size: Int) =
        "<font color='#FF333333' >${desc} </font><font color='#3791E9'> $length</font><font color='#FF333333'>/$size</font>"

    /**
     * For day 6 it subtracts 518,400,000 ms from the current time; day 0 uses getAllTime()
     * instead.
     */
    private fun getTime(day: Int = 0) =
        if (day == 0) TimeUtil.instance.getAllTime() else TimeUtil.instance.timeToString(Date().time - day * 3600 * 24 * 1000)

    fun handleTime() {
        // Any timeType other than 1 to 4 keeps the start and end times already held.
        startTime = when (timeType) {
            1 -> {//昨天
                TimeUtil.instance.getAllTime(TimeUtil.getBeginDayOfYesterday().time)
            }
            2 -> {//今天
                TimeUtil.instance.getAllTime(TimeUtil.getDayBegin().time)
            }
            3 -> {//近3天
                // Two days back plus today covers three days; 6 gives seven days the same way.
                getTime(2)
            }
            4 -> {//近7天
                getTime(6)
            }
            else -> startTime
        }

        endTime = when (timeType) {
            1 -> {//昨天
                TimeUtil.instance.getAllTime(TimeUtil.getEndDayOfYesterday().time)

            }
            2 -> {//今天
                TimeUtil.instance.getAllTime(TimeUtil.getDayEnd().time)
            }
            3 -> {//近3天
                getTime()
            }
            4 -> {//近7天
                getTime()
            }
            else -> endTime
        }

        getData()
    }

    /**
     * 查询历史报警
     */
    private fun getData() {
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }
        getAlarm()
    }

    private fun getAlarm() {

        val alarmIds = if (isAdas) ReportSetModel.instance.getAdasAlarmIds() else ReportSetModel.instance.getNormalAlarmIds()

        // With no ids chosen, an empty HistoryAlarmEntity is still emitted so subscribers get a
        // value.
        if (alarmIds.isEmpty()) {
            toast(R.string.hint_choose_alarm_type)
            alarmSub.onNext(HistoryAlarmEntity())
            return
        }

        toastLoading(true)

        // The request is disposed with this view model through AutoDispose; on success, loading is
        // hidden and the result is emitted.
        repository.getHistoryAlarm(
            carId, startTime, endTime, alarmIds,
            ReportSetModel.instance.getSpeed(isAdas),
            ReportSetModel.instance.getContinueTimeFormat(isAdas)
        ).to(AutoDispose.autoDisposable(this)).subscribe({
            toastLoading(false)
            alarmSub.onNext(it)
        }, getError())

    }
}
