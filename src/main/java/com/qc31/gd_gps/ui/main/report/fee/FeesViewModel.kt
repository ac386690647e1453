/*
 * Loads detailed fee records for a car and time range and emits each accepted result to
 * subscribers of dataObServer. The getData override shows loading, queries the repository and
 * checks the fee list before emitting.
 */
package com.qc31.gd_gps.ui.main.report.fee

import autodispose2.AutoDispose

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.FeeDetailEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class FeesViewModel constructor(private val repository: ServiceRepository):
    BaseReportViewModel(true, true){

    private val dataSub : PublishSubject<FeeDetailEntity> by lazy { PublishSubject.create<FeeDetailEntity>() }
    fun dataObServer() : Observable<FeeDetailEntity> = dataSub.hide()

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        repository.getFeesDAta(carId, startTime, endTime)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ result ->
                toastLoading(false)
                // The check receives result.fees and the no-fee-detail message. When it returns
                // true, the callback exits and nothing is emitted.
                if (isHasListData(result.fees,R.string.toast_no_fee_detail)) {
                    return@subscribe
                }
                dataSub.onNext(result)
            },getError())
    }
}
