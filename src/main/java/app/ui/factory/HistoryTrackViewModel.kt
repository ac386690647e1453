/*
 * Requests sign-driver records for one car and time span and hands the mapped result to a
 * CallbackDispatcher.
 */
package app.ui.factory

import app.api.ApiClient
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.EntityMapper2
import app.dispatch.CallbackDispatcher
import app.AppContext
import app.di.ViewUtils
import app.util2.AppUtils
import app.report.ReportRequestBase
import app.util2.DateTimeUtil
import app.util3.combineSources
import app.subject.EmptyPlaceholder

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
class HistoryTrackViewModel() : ReportRequestBase(7) {
    @Suppress("UNCHECKED_CAST")
    val viewModel: EmptyPlaceholder<Any> by ViewUtils.createUnsafeLazy { ModeAdapterSupplier(0)() as EmptyPlaceholder<Any> }

    public override fun requestData(carId: String, startTime: String, endTime: String) {
        setLoading(true)
        val config: Any? = ApiConfig
        val apiClient: ApiClient = ViewUtils.getApiClient()
        val timeUtil: Any? = DateTimeUtil.instance
        AppContext.getINSTANCE()
        // Both bounds go through DateTimeUtil into compact form before they reach the query.
        val compactStart: String = DateTimeUtil.toCompactStartTime(startTime)
        AppContext.getINSTANCE()
        val compactEnd: String = DateTimeUtil.toCompactEndTime(endTime)
        val queryRecords = apiClient.timedApi.querySignDriver(carId, compactStart, compactEnd)
        val io = ApiSchedulers.io
        val apiResponseMapper =
            combineSources(queryRecords, queryRecords).map(EntityMapper2.driverSign)
        val wrapProvider = AppUtils.wrapProvider(this)
        val dispatcher = CallbackDispatcher(this, 21)
        val consumer = errorConsumer()
        // AutoDispose binds the subscription to this object's scope, so the subscription ends with
        // that scope. Values go to the dispatcher built with this and 21, and errors go to
        // errorConsumer.
        apiResponseMapper.to(AutoDispose.autoDisposable(wrapProvider.scope)).subscribe(dispatcher, consumer)
    }
}
