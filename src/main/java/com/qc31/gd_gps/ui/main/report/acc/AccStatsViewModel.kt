/*
 * Loads ACC statistics for one car and time range through ServiceRepository, and pushes each
 * result that has data into a PublishSubject that the screen reads through dataObserver.
 */
package com.qc31.gd_gps.ui.main.report.acc

import autodispose2.AutoDispose

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.AccStatEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AccStatsViewModel(private val repository: ServiceRepository) : BaseReportViewModel() {
    private val dataSub by lazy {
        PublishSubject.create<AccStatEntity>()
    }

    /**
     * hide() exposes only the Observable side, so callers cannot emit. A PublishSubject replays
     * nothing, so observers must subscribe before getData's response arrives.
     */
    fun dataObserver(): Observable<AccStatEntity> {
        return dataSub.hide()
    }

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        // Start and end times are normalised by TimeUtil first. AutoDispose disposes the
        // subscription with this view model, and failures go to the inherited error handler.
        repository.getAccStatsData(
            carId,
            TimeUtil.instance.formatHms(startTime),
            TimeUtil.instance.formatEndHms(endTime)
        )
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                // When isHasListData returns true for the details list, the loading toast is
                // already hidden and nothing is emitted.
                if (isHasListData(it.data.details, R.string.toast_no_acc_data)) {
                    return@subscribe
                }
                dataSub.onNext(it)
            }, error)
    }
}
