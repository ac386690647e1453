/*
 * Loads a vehicle's historical alarms for a chosen date range and publishes them, and formats an
 * HTML count of the selected alarm types. Callers set carId, isAdas and rangeType before calling
 * loadAlarms. It rewrites startTime and endTime from rangeType, checks the vehicle and the alarm
 * IDs held by ReportSetModel, then queries the API with the ADAS or normal speed and duration
 * settings. Each result, or an empty HistoryAlarm when no alarm types are selected, goes to
 * resultLiveData.
 */
package app.alarm4

import app.api.ApiConfig
import app.history.ToastViewModel
import com.qc31.gd_gps.ui.main.carsingle.report.ReportSetModel
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import app.util2.DateTimeUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryAlarm
import java.util.Calendar
import java.util.GregorianCalendar

import autodispose2.AutoDispose
import autodispose2.Scopes
import io.reactivex.rxjava3.subjects.PublishSubject
class AlarmViewModel : ToastViewModel() {
    var isAdas = false
    var pending = false
    var carId = ""
    var rangeType: Int = RANGE_LAST_7_DAYS
    var startTime = ""
    var endTime = ""
    var title = ""

    /**
     * A PublishSubject keeps no last value, so a subscriber attached after a query finishes misses
     * that result; the subject is created on first access.
     */
    val resultLiveData by lazy { PublishSubject.create<HistoryAlarm>() }

    /**
     * Picks the ADAS or normal counts from ReportSetModel and wraps them with the current title;
     * for example, 3 of 10 gives the title, then 3 in blue, then /10.
     */
    fun getAlarmSummary(adas: Boolean): String {
        if (adas) {
            val title = title
            val currentAdas = ReportSetModel.instance.getAdasLength()
            return formatAlarmCount(
                currentAdas,
                ReportSetModel.instance.getAdasSize(),
                title
            )
        }
        val title = title
        val currentNormal = ReportSetModel.instance.getNormalLength()
        return formatAlarmCount(
            currentNormal,
            ReportSetModel.instance.getNormalSize(),
            title
        )
    }

    fun loadAlarms() {
        // The range is recomputed before the vehicle check, so the times change even when the
        // query is then skipped. A rangeType matching none of the constants leaves the previous
        // times in place.
        when (rangeType) {
            RANGE_LAST_7_DAYS -> {
                startTime = DateTimeUtil.instance.toCompactStartTime(daysAgoDate(6))
                endTime = DateTimeUtil.instance.formatCompactTime(0L)
            }

            RANGE_YESTERDAY -> {
                // Same range as the current one, shifted back by one day
                val startCalendar: Calendar = GregorianCalendar()
                startCalendar.time = TimeUtil.getDayBegin()
                startCalendar.add(Calendar.DATE, -1)
                startTime = DateTimeUtil.instance.formatCompactTime(startCalendar.time.time)
                val endCalendar: Calendar = GregorianCalendar()
                endCalendar.time = TimeUtil.getDayEnd()
                endCalendar.add(Calendar.DATE, -1)
                endTime = DateTimeUtil.instance.formatCompactTime(endCalendar.time.time)
            }

            RANGE_CURRENT -> {
                startTime = DateTimeUtil.instance.formatCompactTime(TimeUtil.getDayBegin().time)
                endTime = DateTimeUtil.instance.formatCompactTime(TimeUtil.getDayEnd().time)
            }

            RANGE_LAST_3_DAYS -> {
                startTime = DateTimeUtil.instance.toCompactStartTime(daysAgoDate(2))
                endTime = DateTimeUtil.instance.formatCompactTime(0L)
            }
        }
        if (carId.length == 0) {
            showToastRes(R.string.no_vehicle_to_query)
            return
        }
        val alarmIds = if (isAdas) ReportSetModel.instance.getAdasAlarmIds() else ReportSetModel.instance.getNormalAlarmIds()
        if (alarmIds.length == 0) {
            showToastRes(R.string.no_alarms_to_query)
            // The empty result lets observers clear what an earlier query showed.
            resultLiveData.onNext(HistoryAlarm())
            return
        }
        setLoading(true)
        val observable = ApiConfig.instance
            .queryCarAlarms(
                carId,
                startTime,
                endTime,
                alarmIds,
                if (isAdas) ReportSetModel.instance.getSpeed(true) else ReportSetModel.instance.getSpeed(false),
                if (isAdas) DateTimeUtil.instance.formatIntSecondsHms(
                    ReportSetModel.instance.getContinueTime(true).toInt()
                ) else DateTimeUtil.instance.formatIntSecondsHms(
                    ReportSetModel.instance.getContinueTime(false).toInt()
                )
            )
        // The subscription is bound to this view model's scope. Loading is switched off here only
        // on success; failures go to errorConsumer.
        val scope = Scopes.completableOf(this)
        (observable as Observable<HistoryAlarm>).to(AutoDispose.autoDisposable(scope)).subscribe({ alarm: HistoryAlarm ->
            setLoading(false)
            resultLiveData.onNext(alarm)
        }, errorConsumer)
    }

    companion object {
        private const val RANGE_YESTERDAY = 1
        private const val RANGE_CURRENT = 2
        private const val RANGE_LAST_3_DAYS = 3
        private const val RANGE_LAST_7_DAYS = 4

        /**
         * Subtracts whole 24-hour periods from now and appends midnight. For example, days 6 gives
         * the date six days back at 00:00, so the seven-day range covers today plus six earlier
         * days.
         */
        fun daysAgoDate(days: Int): String {
            return DateTimeUtil.instance.formatDateMillis(System.currentTimeMillis() - days.toLong() * 86400000) + " 00:00"
        }

        fun formatAlarmCount(length: Int, size: Int, title: String): String {
            return "<font color='#FF333333' >${title} </font>" +
                    "<font color='#2461f7'> ${length}" +
                    "</font><font color='#FF333333'>/${size}</font>"
        }
    }
}
