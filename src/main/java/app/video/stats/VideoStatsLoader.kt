/*
 * Loads video statistics for one car and time range. The request runs on the io scheduler, is
 * mapped through ResponseMapper2.FLOW_INFO, and is observed on the main thread. Results go to a
 * ResultDispatcher of kind 2 and errors to errorConsumer().
 */
package app.video.stats

import app.api.ResponseMapper2
import app.callbacks2.ResultDispatcher
import app.di.ViewUtils
import app.util2.AppUtils
import app.report.ReportRequestBase
import app.util2.DateTimeUtil
import app.vehicle.LazyInstanceFactory
import autodispose2.AutoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class VideoStatsLoader : ReportRequestBase(12) {
    val service by ViewUtils.createUnsafeLazy(LazyInstanceFactory(5))

    override fun requestData(carId: String, startTime: String, endTime: String) {
        this.showLoading(true)
        // Both bounds go through the same compact conversion before reaching getVideoStatis.
        val start = DateTimeUtil.toCompactStartTime(startTime)
        val end = DateTimeUtil.toCompactEndTime(endTime)
        // subscribeOn applies to the whole chain, so the network call runs on io while delivery
        // moves to the main thread after observeOn.
        val request = ViewUtils.apiClient().api.getVideoStatis(carId, start, end)
        val mapped = request.subscribeOn(Schedulers.io())
            .map(ResponseMapper2.FLOW_INFO)
            .observeOn(AndroidSchedulers.mainThread())
        val dispatcher = ResultDispatcher(this, 2)
        val onError = errorConsumer()
        // AutoDispose ties the subscription to this loader's scope, so a response that arrives
        // after that scope ends is not delivered.
        mapped.to(AutoDispose.autoDisposable<Any>(AppUtils.autoDisposable(this).scope)).subscribe(dispatcher, onError)
    }
}
