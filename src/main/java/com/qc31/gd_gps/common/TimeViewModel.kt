/*
 * Checks start/end time strings against a span limit chosen by timeType and publishes a start time
 * derived from an end time and a chosen preset. isSimple selects the time-string format for every
 * TimeUtil call. The validation methods show a toast and return true when they reject a range, and
 * return false when it passes.
 */
package com.qc31.gd_gps.common

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.choose.ChooseTimeEntity
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.subjects.BehaviorSubject

open class TimeViewModel(private val timeType: Int = 1, private val isSimple: Boolean = false) : AutoDisposeViewModel() {

    /**
     * Captured once at construction, so it does not advance while the ViewModel lives.
     */
    val nowTime = TimeUtil.instance.getNowTime(isSimple)

    /**
     * A BehaviorSubject replays the latest start time to each new subscriber, so late observers
     * still get the current choice.
     */
    val startTime: BehaviorSubject<String> by lazy { BehaviorSubject.create() }

    val timeList = TimeUtil.instance.initChooseTime(timeType)

    var default = if (isSimple || timeType == 3) 0 else 3

    var isStart = true

    /*是否可以跳转*/
    fun isOkStart(startTime: String, endTime: String): Boolean {
        // Only a strictly negative span is rejected here, so equal start and end pass; isTimeOk
        // rejects zero as well.
        return if (TimeUtil.instance.getDiffTime(startTime, endTime, isSimple) < 0) {
            toast(R.string.toast_start_less_than_end_time)
            true
        } else {
            false
        }
    }

    /*判断所选时间范围是否超出限制*/
    fun isTimeOk(startTime: String, endTime: String): Boolean {
        val span = TimeUtil.instance.getDiffTime(startTime = startTime, endTime = endTime, isSimple = isSimple)
        return when {
            span <= 0 -> {
                toast(R.string.toast_start_less_than_end_time)
                true
            }
            else -> {
                when (timeType) {
                    // 7 天（毫秒）
                    1 -> when {
                        // Each limit is a day count times 86,400,000 ms, for example 7 ×
                        // 86,400,000 = 604,800,000, and a span exactly at the limit is accepted.
                        span > 604800000L -> {
                            toast(R.string.toast_more_than_seven_time)
                            true
                        }
                        else -> false
                    }
                    // 10 天（毫秒）
                    2 -> when {
                        span > 864000000L -> {
                            toast(R.string.toast_more_than_ten_time)
                            true
                        }
                        else -> false
                    }
                    // 30 天（毫秒）
                    3 -> when {
                        // 2,592,000,000 is larger than the Int range, so these limits must stay
                        // Long literals.
                        span > 2592000000L -> {
                            toast(R.string.toast_more_than_thirty_time)
                            true
                        }
                        else -> false
                    }
                    else -> false
                }
            }
        }
    }

    /*更新时间*/
    fun changeTime(endTime: String, index: Int) {
        // index must be valid for timeList, and the chosen entry's timeNum and timeType are offset
        // from endTime.
        if (isSimple) {
            startTime.onNext(TimeUtil.instance
                    .getDiffSimpleTime(endTime, timeList[index].timeNum, timeList[index].timeType))
        } else {
            startTime.onNext(TimeUtil.instance
                    .getDiffTime(endTime, timeList[index].timeNum, timeList[index].timeType))
        }
    }

}
