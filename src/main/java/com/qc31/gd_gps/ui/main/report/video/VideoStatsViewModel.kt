/*
 * Loads video flow statistics for a vehicle and time range, adds up the per-entry totals, and
 * pushes the enriched result to observers through a subject. The base class is set up for multiple
 * selection and time input.
 */
package com.qc31.gd_gps.ui.main.report.video

import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.FlowStatEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class VideoStatsViewModel(private val repository: ServiceRepository):
    BaseReportViewModel(isMulti = true,isTime = true){

    //数据观察
    private val dataSub: PublishSubject<FlowStatEntity> by lazy { PublishSubject.create<FlowStatEntity>() }
    fun dataObserver(): Observable<FlowStatEntity> = dataSub.hide()


    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        // Both ends of the range are formatted with formatHm, unlike the stop report, which uses
        // separate start and end formatting.
        repository.getVideosStats(
            vehicleId = carId,
            startDate = TimeUtil.instance.formatHm(startTime),
            endDate = TimeUtil.instance.formatHm(endTime))
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                if(it.data.isHasListData(R.string.toast_no_video_flow_data)) return@subscribe
                // Sums video and longs across every entry; for example, entries with video 3 and 5
                // give a total of 8.
                var video = 0L
                var long = 0L
                it.data.forEach {
                    entity ->
                        video += entity.video
                        long += entity.longs
                }

                // Overwrites any total and long that came from the server with the sums computed
                // here before emitting.
                it.total = video
                it.long = long

                dataSub.onNext(it)
            },error)
    }
}
