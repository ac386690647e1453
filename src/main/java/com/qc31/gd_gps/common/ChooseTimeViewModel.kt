/*
 * Holds a start and end time range for a query and sends each change through two BehaviorSubjects.
 * isSimple drops the hour and minute part. isThirty switches to day-based presets and a 30-day
 * limit instead of 7 days. init emits a default range, and chooseTime replaces it with a preset
 * from timeList. isOkStart and isTimeOk check a range from the caller, show a toast and return
 * true when it is rejected.
 */
package com.qc31.gd_gps.common

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.choose.ChooseTimeEntity
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

open class ChooseTimeViewModel(private val isSimple:Boolean = false,private val isThirty:Boolean = false) : AutoDisposeViewModel() {

    /**
     * This is 3,600,000 ms per hour and 86,400,000 ms per day. The product is Long because the
     * last factor is converted.
     */
    private val hourTime = 60*60*1000.toLong()
    private val dayTime = 24*60*60*1000.toLong()

    var isStart = true
    /**
     * BehaviorSubject keeps the latest value, so a view that subscribes after init still gets the
     * default range.
     */
    private val startTime:BehaviorSubject<String> by lazy { BehaviorSubject.create() }
    private val endTimeSub:BehaviorSubject<String> by lazy { BehaviorSubject.create() }
    val timeList :List<ChooseTimeEntity> by lazy { TimeUtil.instance.initChooseTime(isThirty)}

    /**
     * hide() exposes only the Observable side, so callers can't push values.
     */
    fun startObserve():Observable<String> = startTime.hide()

    fun endObserve():Observable<String> = endTimeSub.hide()

    /**
     * With isThirty, the default is today only: the date alone when simple, otherwise 00:00 to
     * 23:59. Without it, the default runs from today 00:00 up to now.
     */
    init {
        if(isThirty) {
            if(isSimple) {
                startSimpleDayTime(0)
                endSimpleDayTime(0)
            }else{
                startDayTime(0)
                endDayTime(0)
            }
        }else {
            startTime()
            endTime()
        }
    }

    fun nowTime() = System.currentTimeMillis()

    fun startTime(){
        startTime.onNext("${TimeUtil.instance.simpleTime(nowTime())} 00:00")
    }

    fun endTime(){
        endTimeSub.onNext(TimeUtil.instance.normalTime(nowTime()))
    }

    private fun endSimpleTime(){
        endTimeSub.onNext(TimeUtil.instance.simpleTime(nowTime()))
    }

    private fun startDayTime(day:Int){
        startTime.onNext("${TimeUtil.instance.simpleTime(nowTime()-day*dayTime)} 00:00")
    }

    private fun endSimpleDayTime(day:Int){
        endTimeSub.onNext(TimeUtil.instance.simpleTime(nowTime()-day*dayTime))
    }

    private fun startSimpleDayTime(day:Int){
        startTime.onNext(TimeUtil.instance.simpleTime(nowTime()-day*dayTime))
    }

    private fun endDayTime(day:Int){
        endTimeSub.onNext("${TimeUtil.instance.simpleTime(nowTime()-day*dayTime)} 23:59")
    }

    private fun startTime(hour:Int){
        startTime.onNext(TimeUtil.instance.normalTime(nowTime()-hour*hourTime))
    }

    fun nowTimeFormat() = if(isSimple) TimeUtil.instance.simpleTime(nowTime()) else TimeUtil.instance.normalTime(nowTime())

    /**
     * position must be a valid index into timeList. Without isThirty: type 1 is today 00:00 to
     * now, type 2 is the single day timeNum days back, type 3 is the last timeNum hours up to now,
     * and type 4 runs from timeNum days back at 00:00 to yesterday 23:59. Any other type leaves
     * the range unchanged. For example, type 4 with timeNum 3 starts three days before today at
     * 00:00 and ends yesterday at 23:59.
     */
    fun chooseTime(position:Int){
        val entity = timeList[position]
        // In thirty-day mode only type 2 is a single day. Every other type runs from timeNum days
        // back up to now.
        if(isThirty){
            if(isSimple){
                if(entity.timeType == 2){
                    startSimpleDayTime(entity.timeNum)
                    endSimpleDayTime(entity.timeNum)
                }else {
                    startSimpleDayTime(entity.timeNum)
                    endSimpleTime()
                }
            }else {
                if (entity.timeType == 2) {
                    startDayTime(entity.timeNum)
                    endDayTime(entity.timeNum)
                } else {
                    startDayTime(entity.timeNum)
                    endTime()
                }
            }
        }else {
            when (entity.timeType) {
                1 -> {
                    startTime()
                    endTime()
                }
                2 -> {
                    startDayTime(entity.timeNum)
                    endDayTime(entity.timeNum)
                }
                3 -> {
                    startTime(entity.timeNum)
                    endTime()
                }
                4 -> {
                    startDayTime(entity.timeNum)
                    endDayTime(1)
                }
            }
        }
    }

    /**
     * Returns true, meaning rejected, when getDiffTime is negative.
     */
    fun isOkStart(startTime: String,endTime: String):Boolean{

        if(TimeUtil.instance.getDiffTime(startTime,endTime,isSimple)<0){
            toast(R.string.toast_start_less_than_end_time)
            return true
        }
        return false
    }

    fun isTimeOk(startTime: String,endTime: String):Boolean {

        val diffTime = TimeUtil.instance.getDiffTime(startTime, endTime, isSimple)
        if(diffTime < 0){
            toast(R.string.toast_start_less_than_end_time)
            return true
        }
        // Thirty-day mode rejects a difference of exactly 30 days, while seven-day mode rejects
        // only more than 7 days.
        if(isThirty){
            // 30 days in milliseconds
            if(diffTime >= 2592000000L){
                toast(R.string.toast_more_than_thirty_time)
                return true
            }
        }else {
            // 7 days in milliseconds
            if (diffTime > 604800000L) {
                toast(R.string.toast_more_than_seven_time)
                return true
            }
        }
        return false
    }

}
