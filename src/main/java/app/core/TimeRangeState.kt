/*
 * Shared state for time-range pickers. It holds a list of preset ranges and pushes start and end
 * strings into two BehaviorSubjects that screens observe through getStartFlow and getEndFlow.
 * applyMode picks the preset list by singleMode, posts it to startLiveData and sets a default
 * range. onTimeOptionSelected maps a preset's timeType and timeNum onto the setter methods, and
 * validateRange checks a chosen range against the limits for the mode. The preset lists live in
 * the shared date utility.
 */
package app.core


import app.AppContext
import app.history.ToastViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTime

import androidx.lifecycle.MutableLiveData
/**
 * 日/分钟时间选择相关 ViewModel 的共享逻辑。
 */
open class TimeRangeState(var dayMode: Boolean = false, var singleMode: Boolean = false, useToday: Boolean = false) : ToastViewModel() {
    /**
     * One hour in milliseconds; dayMillis is 24 × 3,600,000 = 86,400,000.
     */
    val hourMillis = 3_600_000L
    val dayMillis = 24 * hourMillis
    var initialized = true
    /**
     * Created lazily without synchronisation; because it is a BehaviorSubject, a late subscriber
     * still receives the last start string.
     */
    val startHolder = lazy(LazyThreadSafetyMode.NONE) { BehaviorSubject.create<Any>() }
    val endHolder = lazy(LazyThreadSafetyMode.NONE) { BehaviorSubject.create<Any>() }
    val startLiveData = MutableLiveData<List<ChooseTime?>?>()
    /**
     * The same LiveData object as startLiveData, so posting to either one updates both.
     */
    val endLiveData: MutableLiveData<List<ChooseTime?>?> = startLiveData
    var timeOptions: List<ChooseTime?>? = null

    init {
        applyMode(dayMode, singleMode, useToday)
    }

    /**
     * Clearing both shared lists first means the presets are rebuilt on every call. toList then
     * copies the result, so later edits to the shared lists do not change timeOptions.
     */
    fun applyMode(dayMode: Boolean, singleMode: Boolean, useToday: Boolean) {
        this.dayMode = dayMode
        this.singleMode = singleMode
        AppContext.getDateTimeUtil().hourList.clear()
        AppContext.getDateTimeUtil().minuteList.clear()
        timeOptions = if (singleMode) {
            if (AppContext.getDateTimeUtil().minuteList.isNotEmpty()) AppContext.getDateTimeUtil().minuteList
            else {
                AppContext.getDateTimeUtil().minuteList.add(ChooseTime(R.string._1days, 2, 1))
                AppContext.getDateTimeUtil().minuteList.add(ChooseTime(R.string._1h, timeNum = 2))
                AppContext.getDateTimeUtil().minuteList.add(ChooseTime(R.string._6h, timeNum = 6))
                AppContext.getDateTimeUtil().minuteList.add(ChooseTime(R.string._9h, timeNum = 9))
                AppContext.getDateTimeUtil().minuteList.add(ChooseTime(R.string._14h, timeNum = 14))
                AppContext.getDateTimeUtil().minuteList.add(ChooseTime(R.string._19h, timeNum = 19))
                AppContext.getDateTimeUtil().minuteList.add(ChooseTime(R.string._1d_chazan, timeNum = 24))
                AppContext.getDateTimeUtil().minuteList.add(ChooseTime(R.string._30h, timeNum = 30))
                AppContext.getDateTimeUtil().minuteList
            }
        } else {
            if (AppContext.getDateTimeUtil().hourList.isNotEmpty()) AppContext.getDateTimeUtil().hourList
            else {
                AppContext.getDateTimeUtil().hourList.add(ChooseTime(R.string._15days, 3, 1))
                AppContext.getDateTimeUtil().hourList.add(ChooseTime(R.string.desc_time_three_hour, 3, 3))
                AppContext.getDateTimeUtil().hourList.add(ChooseTime(R.string._5d, 3, 5))
                AppContext.getDateTimeUtil().hourList.add(ChooseTime(R.string._10days, 3, 10))
                AppContext.getDateTimeUtil().hourList.add(ChooseTime(R.string._first_month, 1, 0))
                AppContext.getDateTimeUtil().hourList.add(ChooseTime(R.string._1days, 2, 1))
                AppContext.getDateTimeUtil().hourList.add(ChooseTime(R.string._2days, timeNum = 2))
                AppContext.getDateTimeUtil().hourList.add(ChooseTime(R.string._2h, timeNum = 3))
                AppContext.getDateTimeUtil().hourList
            }
        }
        timeOptions = timeOptions?.toList()
        startLiveData.postValue(timeOptions)
        // Default range per mode. Day mode starts and ends on today's date. Single mode without
        // useToday runs from today 00:00 to today 23:59. Every other case runs from today 00:00 to
        // the current minute.
        if (singleMode) {
            if (dayMode) {
                setStartHoursAgo(0); setStartDaysAgoFromNow(0)
            } else if (useToday) {
                setStartToToday(); setEndToToday()
            } else {
                setStartDaysAgo(0); setEndDaysAgo(0)
            }
        } else {
            if (dayMode) {
                setStartHoursAgo(0); setStartDaysAgoFromNow(0)
            } else {
                setStartToToday(); setEndToToday()
            }
        }
    }

    /**
     * Throws if applyMode has not set timeOptions, if position is out of range or if the entry is
     * null. In multi mode a timeType outside 1 to 4 leaves both values unchanged. Example in
     * multi, non-day mode: type 2 with timeNum 1 gives yesterday 00:00 to 23:59, and type 3 with
     * timeNum 3 starts three hours ago and ends at the current minute.
     */
    fun onTimeOptionSelected(position: Int) {
        val opt = timeOptions!![position]
        if (singleMode) {
            if (dayMode) {
                if (opt!!.timeType == 2) {
                    setStartHoursAgo(opt.timeNum); setStartDaysAgoFromNow(opt.timeNum)
                } else {
                    setStartHoursAgo(opt.timeNum); endHolder.value.onNext(AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis()))
                }
            } else {
                if (opt!!.timeType == 2) {
                    setStartDaysAgo(opt.timeNum); setEndDaysAgo(opt.timeNum)
                } else {
                    setStartDaysAgo(opt.timeNum); setEndToToday()
                }
            }
        } else {
            if (dayMode) {
                when (opt!!.timeType) {
                    1 -> { setStartHoursAgo(0); setStartDaysAgoFromNow(0) }
                    2 -> { setStartHoursAgo(opt.timeNum); setStartDaysAgoFromNow(opt.timeNum) }
                    3 -> { setStartHoursAgo(opt.timeNum); endHolder.value.onNext(AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis())) }
                    4 -> { setStartHoursAgo(opt.timeNum); setStartDaysAgoFromNow(1) }
                }
            } else {
                when (opt!!.timeType) {
                    1 -> { setStartToToday(); setEndToToday() }
                    2 -> { setStartDaysAgo(opt.timeNum); setEndDaysAgo(opt.timeNum) }
                    3 -> { startHolder.value.onNext(AppContext.getDateTimeUtil().minuteFormat.format(System.currentTimeMillis() - opt.timeNum * hourMillis)); setEndToToday() }
                    4 -> { setStartDaysAgo(opt.timeNum); setEndDaysAgo(1) }
                }
            }
        }
    }

    /**
     * Subtracts whole days, not hours: an argument of 2 emits the date two days back with no time
     * part.
     */
    fun setStartHoursAgo(daysAgo: Int) {
        startHolder.value.onNext(AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis() - daysAgo * dayMillis))
    }

    /**
     * Start at midnight of the day daysAgo days back; for example, 0 gives today's date followed
     * by 00:00.
     */
    fun setStartDaysAgo(daysAgo: Int) {
        startHolder.value.onNext(AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis() - daysAgo * dayMillis) + " 00:00")
    }

    /**
     * Emits to endHolder, so it sets the end of the range: the date daysAgo days back, with no
     * time part.
     */
    fun setStartDaysAgoFromNow(daysAgo: Int) {
        endHolder.value.onNext(AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis() - daysAgo * dayMillis))
    }

    fun setStartToToday() {
        startHolder.value.onNext(AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis()) + " 00:00")
    }

    fun setEndToToday() {
        endHolder.value.onNext(AppContext.getDateTimeUtil().minuteFormat.format(System.currentTimeMillis()))
    }

    fun setEndDaysAgo(daysAgo: Int) {
        endHolder.value.onNext(AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis() - daysAgo * dayMillis) + " 23:59")
    }

    fun getStartFlow(): Observable<*> = startHolder.value.hide()

    fun getEndFlow(): Observable<*> = endHolder.value.hide()

    fun currentDateString(): String = if (dayMode) AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis())
        else AppContext.getDateTimeUtil().minuteFormat.format(System.currentTimeMillis())

    /**
     * Returns true when the range is rejected, after showing a toast. A range is rejected if its
     * duration is negative, exceeds 7 days in multi mode, or reaches 31 days in single mode (31 ×
     * 24 × 3600 × 1000 = 2,678,400,000). So exactly 7 days passes in multi mode, but exactly 31
     * days fails in single mode.
     */
    fun validateRange(startTime: String, endTime: String): Boolean {
        val diff = AppContext.getDateTimeUtil().durationBetween(startTime, endTime, dayMode)
        if (diff < 0) { showToastRes(R.string.sbsbsbsbsb); return true }
        val maxRange = if (singleMode) 31 * 24 * 3600 * 1000L else 7 * dayMillis
        if (if (singleMode) diff >= maxRange else diff > maxRange) { if (singleMode) showToastRes(R.string.zuiduo31tian) else showToastRes(R.string.zuiduo7tian); return true }
        return false
    }
}
