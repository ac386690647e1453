/*
 * Loads card report data for one vehicle and time range from the repository, and passes results
 * that the inherited isHasListData check lets through to UI observers via a hidden PublishSubject.
 */
package com.qc31.gd_gps.ui.main.report.paperwork

import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.CardEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CardViewModel(private val repository: ServiceRepository): BaseReportViewModel() {

    /**
     * Picks the query variant sent to getCardData; "1" also selects the no-card-data toast, and
     * any other value selects the no-card-run-data toast.
     */
    var type = "1"

    private val dataSub by lazy { PublishSubject.create<CardEntity>() }
    fun dataObserver(): Observable<CardEntity> = dataSub.hide()

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        repository.getCardData(
            carId,
            TimeUtil.instance.formatHms(startTime),
            TimeUtil.instance.formatEndHms(endTime),
            type
        )
            .to(AutoDispose.autoDisposable<CardEntity>(this))
            .subscribe({
                // Loading is turned off before the check, so it ends whether or not anything is
                // emitted; failures go to the inherited error handler instead.
                toastLoading(false)
                val  s = if(type == "1") R.string.toast_no_card_data else R.string.toast_no_card_run_data
                if(isHasListData(it.data,s))return@subscribe
                dataSub.onNext(it)
            },error)
    }

}
