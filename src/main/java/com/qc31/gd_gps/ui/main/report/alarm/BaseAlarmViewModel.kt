/*
 * Holds the alarm-history query options, checks them, and loads matching alarms for a car and time
 * range, pushing each result that has data to a PublishSubject read through dataObserver. getHtml
 * builds the chosen/total counter text from AlarmDataUtil.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import autodispose2.AutoDispose

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.alarm.HistoryAlarmEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.AlarmDataUtil
import com.qc31.gd_gps.utils.TimeUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class BaseAlarmViewModel(private val repository: ServiceRepository) : BaseReportViewModel() {
    private val alarmSub by lazy {
        PublishSubject.create<HistoryAlarmEntity>()
    }
    /**
     * These string fields are set by the screen before getData. isParamsOk resets a blank speed or
     * duration to "0", and getData parses duration with toInt.
     */
    var runSpeed = "0" // 起始车速
    var duration = "0"// 时长
    var typeIds = "" //报警的ID

    fun dataObserver(): Observable<HistoryAlarmEntity> {
        return alarmSub.hide()
    }

    override fun isParamsOk(): Boolean {
        if (typeIds.isEmpty()) {
            toast(R.string.hint_choose_alarm_type)
            // With no alarm type chosen, it toasts and returns true at once, skipping the
            // blank-field defaults and super's check.
            return true
        }
        if (runSpeed.isEmpty()) {
            runSpeed = "0"
        }
        if (duration.isEmpty()) {
            duration = "0"
        }
        return super.isParamsOk()
    }

    /**
     * For 3 chosen of 20, this gives desc in dark grey, " 3" in blue and "/20" in dark grey.
     */
    fun getHtml(desc: String,isAdas:Boolean): String {
        return "<font color='#FF333333' >$desc </font>" +
                "<font color='#3791E9'> ${AlarmDataUtil.instance.getChooseTotal(isAdas)}</font>" +
                "<font color='#FF333333'>/${AlarmDataUtil.instance.getTotal(isAdas)}</font>"
    }

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        // Duration is converted from its integer string by formatTime. The subscription follows
        // this view model's lifecycle, and errors go to the inherited handler.
        repository.getHistoryAlarm(
            carId, TimeUtil.instance.formatHms(startTime),
            TimeUtil.instance.formatEndHms(endTime),
            typeIds, runSpeed, TimeUtil.instance.formatTime(duration.toInt())
        )
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                // Nothing is emitted when isHasListData returns true for the alarm list.
                if (isHasListData(it.list, R.string.toast_no_about_alarm)) {
                    return@subscribe
                }
                alarmSub.onNext(it)
            }, error)
    }
}
