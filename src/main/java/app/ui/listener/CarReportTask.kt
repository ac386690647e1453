package app.ui.listener

import app.addcar.ResultConsumer
import app.api.EntityMapper
import app.AppContext
import app.inject.Injector
import app.report.LazyFactory
import app.report.ReportRequestBase
import app.rx.RxExt
import app.subject.EmptyPlaceholder
import app.util3.combineSources

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
/**
 * Mask 15 passes false for all three TimeRangeState flags and selects the first empty-car message.
 */
class CarReportTask  : ReportRequestBase(15) {
    val statsResult = lazy { LazyFactory(1).invoke() as EmptyPlaceholder<Any> }

    override fun requestData(carId: String, startTime: String, endTime: String) {
        showLoading(true)
        val repository = Injector.reportRepository()
        val start = AppContext.dateTimeUtil().compactStartTime(startTime)
        val end = AppContext.dateTimeUtil().compactEndTime(endTime)
        val source = repository.api.requestTimedReport(carId, start, end)
        // combineSources schedules the source through mainRepository.scheduleOnIo before
        // EntityMapper is applied.
        val mapped = combineSources(source, source).map(EntityMapper.instance)
        val binding = RxExt.bindLifecycle(this)
        val onResult = ResultConsumer(this, 22)
        val onError = errorConsumer()
        mapped.to(AutoDispose.autoDisposable(binding.scope as CompletableSource)).subscribe(onResult, onError)
    }
}
