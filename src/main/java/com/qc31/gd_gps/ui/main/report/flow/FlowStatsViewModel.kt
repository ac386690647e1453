package com.qc31.gd_gps.ui.main.report.flow

import app.api.ResponseMapper2
import app.di.ViewUtils
import app.report.ReportRequestBase
import app.util2.AppUtils
import app.util2.DateTimeUtil
import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FlowInfo
import com.qc31.gd_gps.entity.FlowStats
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/** Queries the car's data traffic per day and sends it on with the range's totals (bytes, video seconds). */
class FlowStatsViewModel : ReportRequestBase(12) {
    val service: PublishSubject<FlowStats> = PublishSubject.create()

    override fun requestData(carId: String, startTime: String, endTime: String) {
        showLoading(true)
        ViewUtils.apiClient().api.getFlowStatis(carId, DateTimeUtil.toCompactStartTime(startTime), DateTimeUtil.toCompactEndTime(endTime))
            .subscribeOn(Schedulers.io()).map(ResponseMapper2.FLOW_INFO).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<Any>(AppUtils.autoDisposable(this).scope))
            .subscribe({
                @Suppress("UNCHECKED_CAST") val list = it as ArrayList<FlowInfo>
                setLoading(false)
                if (!showEmptyOrToast(list, R.string.no_data)) service.onNext(FlowStats(list, list.sumOf { f -> f.total }, list.sumOf { f -> f.longs }))
            }, errorConsumer())
    }
}
