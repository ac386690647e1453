/*
 * Loads fuel consumption statistics for one vehicle and time range, and sends results through
 * subjects that the UI subscribes to. getMnConfig comes first: it sets mnIndex from the first
 * analog configuration entry, and isParamsOk checks mnIndex before the base parameter checks run.
 * getData passes mnIndex and filter0 to the repository and emits the response only when its
 * resultList holds data.
 */
package com.qc31.gd_gps.ui.main.report.oil

import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.AnalogCfgEntity
import com.qc31.gd_gps.entity.report.OilDetailEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 油耗统计 ViewModel
 * 结构适配：AnalogCfgEntity -> list[0].mnIndex
 */
class OilStatsViewModel(private val repository: ServiceRepository) : BaseReportViewModel() {

    /**
     * A PublishSubject keeps no last value, so only subscribers attached before an emission
     * receive it.
     */
    private val configSub: PublishSubject<AnalogCfgEntity> by lazy { PublishSubject.create() }
    private val dataSub: PublishSubject<OilDetailEntity> by lazy { PublishSubject.create() }

    /**
     * Stays empty until getMnConfig receives at least one configuration entry, and is sent
     * unchanged as a request parameter.
     */
    var mnIndex = ""
    var filter0 = false

    fun configObserver(): Observable<AnalogCfgEntity> = configSub.hide()
    fun dataObserver(): Observable<OilDetailEntity> = dataSub.hide()

    override fun isParamsOk(): Boolean {
        if (mnIndex.isEmpty()) {
            toast(R.string.toast_no_set_analog)
            return true
        }
        return super.isParamsOk()
    }

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        // The start time is formatted with formatHms and the end time with formatEndHms before the
        // request, so both ends of the range are normalised by TimeUtil.
        repository.getOilStats(
            carId,
            TimeUtil.instance.formatHms(startTime),
            TimeUtil.instance.formatEndHms(endTime),
            "0",
            mnIndex,
            filter0
        )
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                // 使用 resultList
                if (!isHasListData(it.resultList, R.string.toast_no_oil_data)) {
                    dataSub.onNext(it)
                }
            }, error)
    }

    fun getMnConfig() {
        toastLoading(true)
        repository.getMnConfig(carId, "0")
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // The configuration is emitted even when its list is empty, and in that case
                // mnIndex keeps its previous value.
                toastLoading(false)
                // 适配：检查 list 是否有数据，取第一项的 mnIndex
                if (!isHasListData(it.list, R.string.toast_no_set_analog)) {
                    mnIndex = it.list[0].mnIndex
                }
                // 发送配置更新 UI
                configSub.onNext(it)
            }, error)
    }
}
