/*
 * Loads fee records for one car over a time range. requestData turns on the loading state,
 * converts both times to compact form and queries the API service. The results go to
 * FeesResultConsumer and the errors to the base class's error consumer. The subscription is tied
 * to the scope of the provider wrapped around this fragment.
 */
package app.fee

import app.di.ViewUtils

import app.util2.DateTimeUtil

import app.report.LazyFactory
import app.report.ReportRequestBase

import app.AppContext
import app.addcar.FeesResultConsumer
import app.util2.AppUtils
import app.rx.ScopedObservable
import io.reactivex.rxjava3.core.Observable

class ReportFragment : ReportRequestBase(12) {

    val lazyDelegate = ViewUtils.createUnsafeLazy(LazyFactory(17))

    override fun requestData(carId: String, startTime: String, endTime: String) {
        // 开始请求数据，先显示进度条
        this.setLoading(true)
        val apiService = ViewUtils.getApiService()
        // obtains the shared instance; the result is not used
        AppContext.getInstance()
        // Both ends of the range pass through the same conversion, so the API gets start and end
        // in one format.
        val start = DateTimeUtil.toCompactTime(startTime)
        AppContext.getInstance()
        val source = apiService.queryCarRecords(carId, start, DateTimeUtil.toCompactTime(endTime))
        // The provider's scope bounds the subscription, so it follows this fragment's lifecycle.
        val provider = AppUtils.wrapProvider(this)
        val onResult = FeesResultConsumer(this)
        val onError = errorConsumer()
        // The unchecked cast only widens the element type for ScopedObservable; no emitted value
        // is checked at this point.
        @Suppress("UNCHECKED_CAST")
        ScopedObservable(source as Observable<Any>, provider.scope, 5).subscribe(onResult, onError)
    }
}
