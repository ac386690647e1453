/*
 * Loads daily mileage for one car over a time range and pushes results that have a list to mileSub
 * for the screen to render. Empty or missing lists show a toast instead, and request errors go to
 * the inherited error handler.
 */
package com.qc31.gd_gps.ui.main.report.mile

import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.DayMileEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

class MileViewModel constructor(private val repository: ServiceRepository) :
    BaseReportViewModel(true, true) {
    /** 订阅里程数 */
    val mileSub: PublishSubject<DayMileEntity> by lazy { PublishSubject.create() }

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        repository
            .getDayMile(carId, TimeUtil.instance.formatHm(startTime),
                TimeUtil.instance.formatHm(endTime))
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer { result ->
                toastLoading(false)
                if (!result.list.isNullOrEmpty()) {
                    mileSub.onNext(result)
                } else {
                    toast(R.string.toast_no_mile_data)
                }
            }, error)
    }

}
