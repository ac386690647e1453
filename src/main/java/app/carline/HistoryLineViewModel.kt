package app.carline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.api.ApiClient
import app.api.ApiSchedulers
import app.api.EntityMapper2
import app.core.TimeRangeState
import app.history.HistoryResultHandler
import app.util2.DateTimeUtil
import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.entity.DayMile
import com.haibin.calendarview.Calendar
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 历史轨迹查询
 */
class HistoryLineViewModel : TimeRangeState() {

    var carName: String? = null

    //车辆ID
    var carId = ""

    var videos: String? = ""

    var teamName = ""

    /** Set while the start time is picked, cleared while the end time is. */
    @JvmField
    var mTimeSelected = true

    /** True while the end time is picked. */
    val isRangeMode: Boolean
        get() = !mTimeSelected

    //查询参数
    var queryParams = ""

    val refreshSubject = PublishSubject.create<Any>()

    val dayMileData = MutableLiveData<DayMile>()

    /**
     * This is the same LiveData object as dayMileData, not a separate read-only view.
     */
    val dayMile = dayMileData

    /** The queried track, published once it has points (HistoryResultHandler kind 1). */
    val mileFlow: PublishSubject<Any> = PublishSubject.create()

    fun loadTripData(startTime: String, endTime: String,direction: Boolean, maxSpeed: String, stopLong:String,
        pollution: Boolean,overspeed: Boolean) {
        var mMaxSpeed = maxSpeed
        var mStopLong = stopLong
        if (carId.isEmpty()) {
            showToastRes(R.string.plese_choose_car)
            return
        }
        // Blank speed or stop-duration fields are sent as "0".
        if (mMaxSpeed.isEmpty()) {
            mMaxSpeed = "0"
        }
        if (mStopLong.isEmpty()) {
            mStopLong = "0"
        }
        //验证日期
        if (validateRange(startTime, endTime)) {
            return
        }
        val mStartTime = DateTimeUtil.toCompactStartTime(startTime)
        val mEndTime = DateTimeUtil.toCompactEndTime(endTime)

        setLoading(true)
        // Order: car id, formatted start, formatted end, direction, pollution, overspeed, then the
        // raw start and end inputs.
        queryParams = "$carId,$mStartTime,$mEndTime,$direction," +
                "$pollution,$overspeed,$startTime,$endTime"

        ApiClient.service.timedApi.run {

            //查询行程
            getHistoryGps(carId, mStartTime, mEndTime, mMaxSpeed, mStopLong, pollution, overspeed, direction)
        }.compose(ApiSchedulers.ioToMain()).map(EntityMapper2(24))
            .to(AutoDispose.autoDisposable(this))
            .subscribe(HistoryResultHandler(this, 1), errorConsumer)
    }

    /**
     * Unlike loadTripData, the times are passed through unformatted and unvalidated, with no
     * scheduler switch. DayMileConsumer uses postValue, so delivery off the main thread still
     * reaches observers.
     */
    fun loadDayMile(sTime: String, endTime: String) {
        if (carId.isEmpty()) {
            showToastRes(R.string.plese_choose_car)
            return
        } else {
            setLoading(true)
            ApiClient.service.run {
                queryMile(carId, sTime, endTime, false)
            }.to(AutoDispose.autoDisposable(this))
                .subscribe(DayMileConsumer(this), errorConsumer)
        }
    }

    /** The quick time choices of the query page; [chooseTime] applies one of them. */
    @Suppress("UNCHECKED_CAST")
    val chooseTimes: MutableList<ChooseTime>?
        get() = timeOptions as MutableList<ChooseTime>?

    fun chooseTime(position: Int) = onTimeOptionSelected(position)

    fun mileObservable() = observeToast()

    /** The end time of a chosen range (HistoryActionConsumer 1 fills the end row). */
    fun startAddrObservable(): Observable<Any> = endHolder.value.hide()

    /** The start time of a chosen range (HistoryActionConsumer 2 fills the start row). */
    fun endTimeObservable(): Observable<Any> = startHolder.value.hide()

    fun currentTime() = currentDateString()

    /** The day mileages of the shown month as calendar marks, keyed as the calendar view keys them. */
    val dayMileLiveData: LiveData<Map<String, Calendar>> = dayMileData.map { dayMile ->
        dayMile.list.map {
            Calendar().apply {
                year = it.name.substring(0, 4).toInt()
                month = it.name.substring(5, 7).toInt()
                day = it.name.substring(8, 10).toInt()
                scheme = Math.round(it.mile.toDouble()).toString()
            }
        }.associateBy { it.toString() }
    }

    /** Loads the day mileages between two days (yyyy-MM-dd) for the calendar. */
    fun queryDateRange(start: String, end: String) = loadDayMile(start, end)
}
