/*
 * Fetches ACC statistics for one car. The base queryByTime first checks the car id and the time
 * range, then calls requestData. requestData shows loading, converts both times to compact form
 * and calls the API. It maps the answer with EntityMapper and hands it on the main thread to
 * AccStatsResultConsumer, or to the base error handler.
 */
package app.ui.listener

import app.addcar.AccStatsResultConsumer
import app.report.LazyFactory
import app.report.ReportRequestBase
import app.api.EntityMapper
import app.di.ViewUtils
import app.util2.AppUtils
import app.util2.DateTimeUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.subject.EmptyPlaceholder
import app.util3.combineSources

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
class CarReportTask  : ReportRequestBase(15) {
    val statsResult = lazy { LazyFactory(1).invoke() as EmptyPlaceholder<Any> }

    override fun requestData(carId: String, startTime: String, endTime: String) {
        showLoading(true)
        val repository = ViewUtils.apiClient()
        val start = DateTimeUtil.toCompactStartTime(startTime)
        val end = DateTimeUtil.toCompactEndTime(endTime)
        val source = repository.api.getAccStatis(carId, start, end)
        // combineSources schedules the source on the io thread before EntityMapper is applied.
        val mapped = combineSources(source, source).map(EntityMapper.instance)
            .observeOn(AndroidSchedulers.mainThread())
        val binding = AppUtils.autoDisposable(this)
        val onResult = AccStatsResultConsumer(this)
        val onError = errorConsumer()
        // The subscription is bound to this object's AutoDispose scope, so it is disposed with
        // that scope instead of outliving it.
        mapped.to(AutoDispose.autoDisposable(binding.scope as CompletableSource)).subscribe(onResult, onError)
    }
}
