package app.video.stats

import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.ResponseMapper2
import app.callbacks2.ResultDispatcher
import app.di.ViewUtils
import app.util2.AppUtils
import app.report.ReportRequestBase
import app.rx.ObservableStage
import app.time.TimeUtilProvider
import app.util2.DateTimeUtil
import app.util3.combineSources
import app.vehicle.LazyInstanceFactory

class VideoStatsLoader : ReportRequestBase(12) {
    val service by ViewUtils.createUnsafeLazy(LazyInstanceFactory(5))

    override fun requestData(carId: String, startTime: String, endTime: String) {
        // Loading is shown before the time conversion and request, so it is already up while the
        // query runs.
        this.showLoading(true)
        val apiConfig = ApiConfig.instance
        val apiService = ViewUtils.apiService()
        val dateTimeUtil = DateTimeUtil.instance
        TimeUtilProvider.get()
        val start = DateTimeUtil.toRequestTime(startTime)
        TimeUtilProvider.get()
        // Both bounds go through the same toRequestTime conversion before reaching
        // queryVideoStats.
        val end = DateTimeUtil.toRequestTime(endTime)
        val request = apiService.api.queryVideoStats(carId, start, end)
        val lazyProvider = ApiSchedulers.lazyProvider
        val mapped = combineSources(request, request)
            .map(ResponseMapper2.FLOW_INFO)
        val hooks = AppUtils.loadingHooks(this)
        val dispatcher = ResultDispatcher(this, 2)
        val onError = errorConsumer()
        // Emissions go to the dispatcher of kind 2 and errors to the consumer from errorConsumer.
        ObservableStage(mapped, hooks.onFinish, 5).subscribe(dispatcher, onError)
    }
}
