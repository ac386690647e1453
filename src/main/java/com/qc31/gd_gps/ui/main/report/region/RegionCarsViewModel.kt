/*
 * Runs a region query for a vehicle over a time range and emits the whole response. It implements
 * BaseReportViewModel's isParamsOk and getData: the first checks that regionIds is set, and the
 * second sends the vehicle, the formatted times and regionIds to the repository.
 */
package com.qc31.gd_gps.ui.main.report.region

import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.QueryRegionEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * desc：区域统计界面的ViewModel
 */
class RegionCarsViewModel(private val repository: ServiceRepository) : BaseReportViewModel() {

    private val dataSub by lazy { PublishSubject.create<QueryRegionEntity>() }

    fun dataObserver(): Observable<QueryRegionEntity> {
        return dataSub.hide()
    }

    /**
     * 区域id集合
     */
    var regionIds: String = ""

    /**
     * Returns true, after a toast, when no region is chosen, and false otherwise.
     */
    override fun isParamsOk(): Boolean {
        if (regionIds.isEmpty()) {
            toast(R.string.hint_toast_choose_region)
            return true
        }
        return false
    }

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)

        // The start time goes through formatHms and the end time through formatEndHms; regionIds
        // is sent unchanged.
        repository.queryRegion(carId, TimeUtil.instance.formatHms(startTime),
            TimeUtil.instance.formatEndHms(endTime), regionIds)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)

                // Emptiness is judged on data.details, but the full entity is emitted.
                if (isHasListData(it.data.details, R.string.toast_no_region_data)) {
                    return@subscribe
                }

                dataSub.onNext(it)
            }, getError())
    }

}
