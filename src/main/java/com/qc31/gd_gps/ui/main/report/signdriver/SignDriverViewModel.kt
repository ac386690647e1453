/*
 * Fetches a vehicle's driver sign-in and sign-out records for a time range and publishes the whole
 * response through a PublishSubject read via dataObserver.
 */
package com.qc31.gd_gps.ui.main.report.signdriver

import autodispose2.autoDispose

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.DriverSignEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SignDriverViewModel(private val repository: ServiceRepository) : BaseReportViewModel(false, false, R.string.hint_toast_driver_choose) {

    private val dataSub by lazy {
        PublishSubject.create<DriverSignEntity>()
    }
    fun dataObserver(): Observable<DriverSignEntity> = dataSub.hide()


    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        // Start and end times go through TimeUtil's formatHms and formatEndHms before the request.
        repository.getDriverSignInOut(carId,
            TimeUtil.instance.formatHms(startTime), TimeUtil.instance.formatEndHms(endTime))
            .autoDispose(this)
            .subscribe({
                // Loading is cleared before the data check, so it also ends when nothing is
                // emitted.
                toastLoading(false)
                // When isHasListData returns true for the details list, observers receive nothing.
                if (isHasListData(it.data.details, R.string.toast_no_driver_data))
                    return@subscribe
                dataSub.onNext(it)
            }, getError())
    }
}
