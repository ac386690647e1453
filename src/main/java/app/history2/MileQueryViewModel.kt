/*
 * Keeps the query state (type, device, date range, keyword) and runs the network queries through
 * ApiClient, pushing results onto PublishSubjects that HistoryFragment subscribes to. refreshData
 * first turns dateRange into startDate and endDate, then, if a device is set, turns on loading and
 * picks the request by queryType. For types 0 and 3 an empty result emits true on statusData;
 * otherwise false goes out first and the data follows. The subjects are hot and replay nothing, so
 * values emitted before a subscription are lost. queryDayMile reuses the dates worked out by the
 * last refreshData.
 */
package app.history2

import app.api.ApiClient
import app.history.HistoryResultHandler
import app.history.ToastViewModel
import autodispose2.autoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.DayMile
import com.qc31.gd_gps.entity.Fees
import com.qc31.gd_gps.entity.HBaseBean
import app.AppContext
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * 历史查询 ViewModel：按查询类型请求数据，查询结果交给 HistoryFragment 渲染。
 */
class MileQueryViewModel : ToastViewModel() {

    /**
     * 当前查询类型，同 HistoryFragment 的 type
     */
    var queryType = 0
    var hidden = false
    var deviceNo = ""
    var deviceName = ""

    /**
     * 查询时间范围
     * 1=所选时间的前一天  2=所选时间  3=最近3天  4=最近一周(默认)
     */
    var dateRange = 4
    /**
     * Compact date-time strings, written only in refreshData; a dateRange outside 1 to 4 leaves
     * the earlier values in place.
     */
    var startDate = ""
    var endDate = ""
    var keyword = ""

    /**
     * 按日查询的日里程
     */
    val dayMileData by lazy { PublishSubject.create<DayMile>() }
    val listData by lazy { PublishSubject.create<ArrayList<*>>() }
    val stateData by lazy { PublishSubject.create<Fees>() }
    val resultData by lazy { PublishSubject.create<String>() }
    /**
     * true means the last query came back empty.
     */
    val statusData by lazy { PublishSubject.create<Boolean>() }

    fun refreshData() {
        when (dateRange) {
            1 -> {
                /** 所选时间的前一天 **/
                GregorianCalendar().apply {
                    // Moves TimeUtil's day-begin and day-end values back one calendar day, so the
                    // range covers one whole earlier day.
                    time = TimeUtil.getDayBegin()
                    add(Calendar.DATE, -1)
                }.time.apply {
                    startDate = AppContext.dateTimeUtil.formatCompactTime(time)
                }
                GregorianCalendar().apply {
                    time = TimeUtil.getDayEnd()
                    add(Calendar.DATE, -1)
                }.time.apply {
                    endDate = AppContext.dateTimeUtil.formatCompactTime(time)
                }
            }

            2 -> {
                /** 选择时间 **/
                startDate = AppContext.dateTimeUtil.formatCompactTime(TimeUtil.getDayBegin().time)
                endDate = AppContext.dateTimeUtil.formatCompactTime(TimeUtil.getDayEnd().time)
            }

            3 -> {
                // Two days back at 00:00 gives a three-day span that counts today, and range 4
                // goes six days back for seven.
                val formatDateOffset = formatDateOffset(2)
                startDate = AppContext.dateTimeUtil.toCompactStartTime(formatDateOffset)
                endDate = AppContext.dateTimeUtil.formatCompactTime(0L)
            }

            4 -> {
                val formatDateOffset = formatDateOffset(6)
                startDate = AppContext.dateTimeUtil.toCompactStartTime(formatDateOffset)
                endDate = AppContext.dateTimeUtil.formatCompactTime(0L)
            }
        }
        // The dates are updated before this check, so they change even when no request is sent.
        if (deviceNo.isEmpty()) {
            showToastRes(R.string.p6)
            return
        }
        // Only the success handlers of types 0 and 3 turn loading off again.
        setLoading(true)
        when (queryType) {
            0 -> {
                (ApiClient.service.queryMile(
                    deviceNo,
                    startDate.substring(0, 8),
                    endDate.substring(0, 8),
                    false
                ) as Observable<DayMile>).autoDispose(this).subscribe({ dayMile1: DayMile ->
                    setLoading(false)
                    if (showEmptyOrToast(dayMile1.list, R.string.qf)) {
                        statusData.onNext(true)
                    } else {
                        statusData.onNext(false)
                        dayMileData.onNext(dayMile1)
                    }
                }, errorConsumer)
            }
            // Unlike type 0, this query is sent the full compact timestamps.
            3 -> {
                (ApiClient.service.queryCarMileage(
                    deviceNo, startDate,
                    endDate
                ) as Observable<ArrayList<*>>)
                    .autoDispose(this).subscribe({ list2 ->
                        setLoading(false)
                        if (showEmptyOrToast(list2, R.string.qf)) {
                            statusData.onNext(true)
                        } else {
                            statusData.onNext(false)
                            listData.onNext(list2)
                        }
                    }, errorConsumer)
            }
            4 -> {
                // Converts the compact strings to date strings and back to compact form before
                // sending them.
                val startTime = AppContext.dateTimeUtil.compactToDate(startDate)
                val endTime = AppContext.dateTimeUtil.compactToDate(endDate)
                (ApiClient.service.queryCarRecords(
                    deviceNo,
                    AppContext.dateTimeUtil.toCompactTime(startTime),
                    AppContext.dateTimeUtil.toCompactTime(endTime)
                ) as Observable<Any>).autoDispose(this)
                    .subscribe(HistoryResultHandler(this, 2), errorConsumer)

            }
        }
    }

    /**
     * 按关键词查询，结果写入 resultData。
     */
    fun queryDayMile(keyword: String) {
        // startDate and endDate must already hold compact times from refreshData; the dashes are
        // removed from the converted dates so only digits are sent.
        this.keyword = keyword
        ApiClient.queryCarInfo(
            ApiClient.service, deviceNo, keyword, AppContext.dateTimeUtil.compactToDate(startDate).replace("-", ""),
            AppContext.dateTimeUtil.compactToDate(endDate).replace("-", "")
        ).autoDispose(this).subscribe({ bean: HBaseBean ->
            resultData.onNext(bean.result.toString())
            // This method never turns loading on itself, so it only clears a state that was set
            // somewhere else.
            setLoading(false)
        }, errorConsumer)
    }

    companion object {
        /**
         * 返回 daysAgo 天前00：00的时间串。
         */
        fun formatDateOffset(daysAgo: Int): String {
            // 86400000 is the number of milliseconds in a day, so daysAgo 6 takes 518,400,000 ms
            // off now. That counts fixed 24-hour days, not calendar days, and the formatted date
            // then gets " 00:00" added.
            return (AppContext.dateTimeUtil.formatDateMillis(Date().time - 86400000 * daysAgo) +
                    " 00:00")
        }
    }
}
