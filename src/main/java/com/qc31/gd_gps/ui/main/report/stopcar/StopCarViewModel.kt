/*
 * Loads the stop-car report for one vehicle and time range and pushes each non-empty result to
 * observers through a subject. Callers set duration and switchAcc, pass the base class's
 * isParamsOk check, then call getData.
 */
package com.qc31.gd_gps.ui.main.report.stopcar

import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.StopCarEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class StopCarViewModel(private val repository: ServiceRepository):
    BaseReportViewModel(isThirty = true) {

    //数据观察
    private val dataSub: PublishSubject<StopCarEntity> by lazy { PublishSubject.create<StopCarEntity>() }
    /**
     * hide() exposes only the Observable side, so observers cannot push data into the subject.
     */
    fun dataObserver(): Observable<StopCarEntity> = dataSub.hide()


    //同类型请求参数
    var duration = "0" //停车时长，为空时按0处理
    var switchAcc = false //行驶是否断acc


    override fun isParamsOk(): Boolean {
        // Turns an empty value into "0" so the toInt call in getData cannot fail on it.
        if(duration.isEmpty()) duration = "0"
        return super.isParamsOk()
    }

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(isShow = true)
        repository.getStopData(
            carId = carId,
            startTime = TimeUtil.instance.formatHms(startTime),
            endTime = TimeUtil.instance.formatEndHms(endTime),
            duration = TimeUtil.instance.formatTime(duration.toInt()*60),
            acc = switchAcc)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(isShow = false)
                // When isHasListData returns true, nothing is emitted, and the loading state has
                // already been cleared.
                if(isHasListData(it.list, R.string.toast_no_stop_data)) return@subscribe
                dataSub.onNext(it)
            },error)
    }


}
