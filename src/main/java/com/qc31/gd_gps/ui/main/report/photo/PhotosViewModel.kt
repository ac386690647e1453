/*
 * Fetches history photos for one vehicle and time range, emits results that pass the inherited
 * list check to observers, and also stores their list in DataUtil.mPhotoInfo.
 */
package com.qc31.gd_gps.ui.main.report.photo

import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.PhotosEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class PhotosViewModel(private val repository: ServiceRepository) :
    BaseReportViewModel(isThirty = true) {

    private val dataSub by lazy { PublishSubject.create<PhotosEntity>() }
    fun dataObserver(): Observable<PhotosEntity> = dataSub.hide()

    override fun getData(carId: String, startTime: String, endTime: String) {
        // The base getData runs first, before the loading toast and the request.
        super.getData(carId, startTime, endTime)
        toastLoading(true)
        repository.getHistoryPhotos(
            carId,
            TimeUtil.instance.formatHms(startTime),
            TimeUtil.instance.formatEndHms(endTime)
        )
            .to(AutoDispose.autoDisposable<PhotosEntity>(this))
            .subscribe({
                toastLoading(false)
                if (isHasListData(it.list, R.string.toast_no_photo)) return@subscribe

                // PublishSubject.onNext notifies current subscribers synchronously, so an observer
                // that does not switch schedulers still sees the previous mPhotoInfo. When
                // isHasListData returns true, neither the emission nor the DataUtil update
                // happens.
                dataSub.onNext(it)
                DataUtil.mPhotoInfo = it.list
            }, error)
    }

}
