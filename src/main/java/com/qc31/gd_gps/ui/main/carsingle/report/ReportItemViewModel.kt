/*
 * Loads one of three per-car reports for a chosen time window: daily mileage, history photos or
 * fee details. Results are pushed to PublishSubjects that the UI observes. Callers set carId,
 * dataType and timeType, then call handleTime, which turns timeType into startTime and endTime and
 * then dispatches getData. On success, each loader hides the loading indicator and either signals
 * freeEmptySub or emits the entity; failures go to error. getFeeInfo then reuses the last window
 * for a follow-up query by fee type.
 */
package com.qc31.gd_gps.ui.main.carsingle.report

import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.DayMileEntity
import com.qc31.gd_gps.entity.report.FeeDetailEntity
import com.qc31.gd_gps.entity.report.PhotosEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date

class ReportItemViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    /**
     * Picks the request in getData: 0 for mileage, 3 for photos and 4 for fee detail; any other
     * value shows loading but sends no request.
     */
    var dataType: Int = 0
    var isHidden = false
    var carId: String = ""
    var carName: String = ""
    var timeType: Int = 4  // 1 昨天 2 今日 3 近两天 4 近一周
    /**
     * Both stay empty until handleTime runs, and getMileData takes the first 8 characters of each,
     * so loading mileage before that throws.
     */
    var startTime = ""
    var endTime = ""
    var feeType = ""

    /**
     * PublishSubjects replay nothing, so only subscribers present at the time of an emission
     * receive it.
     */
    val dayMileSub: PublishSubject<DayMileEntity> by lazy { PublishSubject.create<DayMileEntity>() }
    val photosSub: PublishSubject<PhotosEntity> by lazy { PublishSubject.create<PhotosEntity>() }
    val feeDetailSub: PublishSubject<FeeDetailEntity> by lazy { PublishSubject.create<FeeDetailEntity>() }
    val feeInfoSub: PublishSubject<String> by lazy { PublishSubject.create<String>() }

    /**
     * Receives true whenever isHasListData returns true for a loaded list.
     */
    val freeEmptySub: PublishSubject<Boolean> by lazy { PublishSubject.create<Boolean>() }

    private fun getTime(day: Int = 0): String {
        return if (day == 0) {
            TimeUtil.instance.getAllTime()
        } else {
            // The offset is computed in Int milliseconds; for day 6 it is 6*24*3600*1000 =
            // 518,400,000, subtracted from the current time.
            TimeUtil.instance.timeToString(Date().time - day * 24 * 3600 * 1000)
        }
    }

    /**
     * If timeType is outside 1–4, the previous window is kept, but getData still runs.
     */
    fun handleTime() {
        when (timeType) {
            1 -> {
                // 昨天
                startTime = TimeUtil.instance.getAllTime(TimeUtil.getBeginDayOfYesterday().time)
                endTime = TimeUtil.instance.getAllTime(TimeUtil.getEndDayOfYesterday().time)
            }
            2 -> {
                // 今天
                startTime = TimeUtil.instance.getAllTime(TimeUtil.getDayBegin().time)
                endTime = TimeUtil.instance.getAllTime(TimeUtil.getDayEnd().time)
            }
            3 -> {
                // 近两天
                startTime = getTime(2)
                endTime = getTime()
            }
            4 -> {
                // 近一周
                startTime = getTime(6)
                endTime = getTime()
            }
        }
        getData()
    }

    private fun getData() {
        // With no car chosen, this returns before the loading indicator is shown.
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }
        toastLoading(true)
        when (dataType) {
            0 -> getMileData()
            3 -> getHistoryPhotos()
            4 -> getFeeDetail()
        }
    }

    private fun getMileData() {
        // Only the first 8 characters of each time string are sent.
        repository.getDayMile(carId, startTime.substring(0, 8), endTime.substring(0, 8))
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ entity ->
                    toastLoading(false)
                    if (isHasListData(entity.list)) {
                        freeEmptySub.onNext(true)
                    } else {
                        dayMileSub.onNext(entity)
                    }
                }, error)
    }

    private fun getHistoryPhotos() {
        repository.getHistoryPhotos(carId, startTime, endTime)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ entity ->
                    toastLoading(false)
                    if (isHasListData(entity.list)) {
                        freeEmptySub.onNext(true)
                    } else {
                        photosSub.onNext(entity)
                    }
                }, error)
    }

    private fun getFeeDetail() {
        repository.getFeeDetail(carId, TimeUtil.instance.normal2simple(startTime), TimeUtil.instance.normal2simple(endTime))
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ entity ->
                    toastLoading(false)
                    if (isHasListData(entity.fees)) {
                        freeEmptySub.onNext(true)
                    } else {
                        // Unlike the other two loaders, a non-empty fee result also emits false
                        // before the entity.
                        freeEmptySub.onNext(false)
                        feeDetailSub.onNext(entity)
                    }
                }, error)
    }

    /**
     * Checks no carId and shows no loading itself; uses the window from the last handleTime, with
     * '-' stripped from normal2simple's output.
     */
    fun getFeeInfo(feeType: String) {
        this.feeType = feeType
        repository.getFeeInfo(carId, feeType,
                startTime = TimeUtil.instance.normal2simple(startTime).replace("-", ""),
                endTime = TimeUtil.instance.normal2simple(endTime).replace("-", ""))
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    feeInfoSub.onNext(it)
                    toastLoading(false)
                }, error)
    }

}
