/*
 * Fetches sign-in and sign-out records for one car over a time range and emits results that have
 * details. getData reformats both times, shows a loading toast, and sends results to a subject
 * that dataObserver exposes as a plain Observable.
 */
package com.qc31.gd_gps.ui.main.report.signcar

import autodispose2.AutoDispose

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.CarSignEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

class SignCarViewModel(private val repository: ServiceRepository) : BaseReportViewModel() {

    /**
     * A PublishSubject does not replay, so observers must subscribe before getData is called.
     */
    private val dataSub: PublishSubject<CarSignEntity> by lazy { PublishSubject.create<CarSignEntity>() }

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        // Start and end times go through different TimeUtil formatters before the request.
        repository.getCarSignInOut(
            carId,
            TimeUtil.instance.formatHms(startTime),
            TimeUtil.instance.formatEndHms(endTime)
        )
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer { entity ->
                toastLoading(false)
                // The check looks at entity.data.details; when it returns true nothing is emitted.
                if (isHasListData(entity.data.details, R.string.toast_no_car_sign_data)) {
                    return@Consumer
                }
                dataSub.onNext(entity)
            }, error)

    }

    /**
     * 获取数据的向外暴露
     */
    fun dataObserver(): Observable<CarSignEntity> = dataSub.hide()
}
