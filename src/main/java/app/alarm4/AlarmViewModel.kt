package app.alarm4

import app.api.ApiConfig
import app.history.ToastViewModel
import app.history2.DefaultAdapter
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

    val resultLiveData by lazy { PublishSubject.create<HistoryAlarm>() }

    /**
     * Uses the adas argument, not the isAdas field, to choose which configured length and size to
     * show.
     */
    fun getAlarmSummary(adas: Boolean): String {
        if (adas) {
            val title = title
            val currentAdas = DefaultAdapter.instance.config().alarm_adas_length
            return formatAlarmCount(
                currentAdas,
                DefaultAdapter.instance.config().alarm_adas_size,
                title
            )
        }
        val title = title
        val currentNormal = DefaultAdapter.instance.config().alarm_normal_length
        return formatAlarmCount(
            currentNormal,
            DefaultAdapter.instance.config().alarm_normal_size,
            title
        )
    }

    fun loadAlarms() {
        // A rangeType outside the four constants leaves startTime and endTime unchanged.
        when (rangeType) {
            RANGE_LAST_7_DAYS -> {
                // Six days back plus today gives seven calendar days, starting at midnight.
                startTime = DateTimeUtil.instance.toCompactStartTime(daysAgoDate(6))
                endTime = DateTimeUtil.instance.formatCompactTime(0L)
            }

            RANGE_YESTERDAY -> {
                // Same range as the current one, shifted back by one day
                val startCalendar: Calendar = GregorianCalendar()
                startCalendar.time = DateTimeUtil.startDate()
                startCalendar.add(Calendar.DATE, -1)
                startTime = DateTimeUtil.instance.formatCompactTime(startCalendar.time.time)
                val endCalendar: Calendar = GregorianCalendar()
                endCalendar.time = DateTimeUtil.endDate()
                endCalendar.add(Calendar.DATE, -1)
                endTime = DateTimeUtil.instance.formatCompactTime(endCalendar.time.time)
            }

            RANGE_CURRENT -> {
                startTime = DateTimeUtil.instance.formatCompactTime(DateTimeUtil.startDate().time)
                endTime = DateTimeUtil.instance.formatCompactTime(DateTimeUtil.endDate().time)
            }

            RANGE_LAST_3_DAYS -> {
                // Two days back plus today gives three days.
                startTime = DateTimeUtil.instance.toCompactStartTime(daysAgoDate(2))
                endTime = DateTimeUtil.instance.formatCompactTime(0L)
            }
        }
        // The date range is set before this check, so startTime and endTime change even when no
        // query follows.
        if (carId.length == 0) {
            showToastRes(R.string.no_vehicle_to_query)
            return
        }
        val alarmIds = if (isAdas) DefaultAdapter.instance.config().alarm_adas_ids else DefaultAdapter.instance.config().alarm_normal_ids
        // An empty HistoryAlarm is posted so observers get a new value instead of the previous
        // result.
        if (alarmIds.length == 0) {
            showToastRes(R.string.no_alarms_to_query)
            resultLiveData.onNext(HistoryAlarm())
            return
        }
        // Loading is switched on only after every early return, so those paths never leave it on.
        setLoading(true)
        val observable = ApiConfig.instance
            .queryCarAlarms(
                carId,
                startTime,
                endTime,
                alarmIds,
                if (isAdas) DefaultAdapter.instance.config().run_speed_adas else DefaultAdapter.instance.config().run_speed,
                if (isAdas) DateTimeUtil.instance.formatIntSecondsHms(
                    DefaultAdapter.instance.config().continue_time_adas.toInt()
                ) else DateTimeUtil.instance.formatIntSecondsHms(
                    DefaultAdapter.instance.config().continue_time.toInt()
                )
            )
        val scope = Scopes.completableOf(this)
        observable.to(AutoDispose.autoDisposable(scope)).subscribe({ alarm: HistoryAlarm ->
            setLoading(false)
            resultLiveData.onNext(alarm)
        }, errorHandler)
    }

    companion object {
        private const val RANGE_YESTERDAY = 1
        private const val RANGE_CURRENT = 2
        private const val RANGE_LAST_3_DAYS = 3
        private const val RANGE_LAST_7_DAYS = 4

        fun daysAgoDate(days: Int): String {
            // Converts days to Long before multiplying, so large values do not overflow Int; for
            // example, 6 days is 518400000 ms. The time is fixed at " 00:00".
            return DateTimeUtil.instance.formatDateMillis(System.currentTimeMillis() - days.toLong() * 86400000) + " 00:00"
        }

        /**
         * Builds an HTML string with the title, then the length, then "/size". For example, length
         * 3 and size 10 show "3/10".
         */
        fun formatAlarmCount(length: Int, size: Int, title: String): String {
            return "<font color='#FF333333' >${title} </font>" +
                    "<font color='#2461f7'> ${length}" +
                    "</font><font color='#FF333333'>/${size}</font>"
        }
    }
}
