/*
 * Fetches check history for a time range, with no vehicle id, and pushes it to the UI through a
 * PublishSubject. A true result from isTimeOk aborts before any loading toast or request. A true
 * result from isHasListData suppresses the emission, and errors go to the inherited error handler.
 */
package com.qc31.gd_gps.ui.main.report.check

import autodispose2.AutoDispose

import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.ChooseTimeViewModel
import com.qc31.gd_gps.entity.report.CheckHistoryEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.TimeUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CheckHistoryViewModel(private val repository: ServiceRepository, var isSimple: Boolean = false) : ChooseTimeViewModel() {

    private val dataSub by lazy { PublishSubject.create<CheckHistoryEntity>() }

    fun dataObserver(): Observable<CheckHistoryEntity> = dataSub.hide()

    fun getData(startTime: String, endTime: String) {
        if (isTimeOk(startTime, endTime)) return
        toastLoading(true)
        repository.getCheckHistory(TimeUtil.instance.formatHms(startTime), TimeUtil.instance.formatEndHms(endTime))
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                if (isHasListData(it.data, R.string.toast_no_check_data)) return@subscribe
                dataSub.onNext(it)
            }, error)
    }
}
