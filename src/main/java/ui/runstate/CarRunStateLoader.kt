/*
 * Requests a car's run states over a time range and hands the mapped result to the callback
 * dispatcher, showing the loading indicator first.
 */
package ui.runstate

import app.api.ResponseMapper2
import app.dispatch.CallbackDispatcher
import app.di.ViewUtils
import app.locale.Logger
import app.report.LazyFactory
import app.report.ReportRequestBase
import app.util2.AppUtils
import app.util3.combineSources
import autodispose2.AutoDispose

class CarRunStateLoader : ReportRequestBase(15) {
    val cache = lazy(LazyFactory(1))

    override fun requestData(carId: String, startTime: String, endTime: String) {
        Logger.log("======================" + startTime + "     " + endTime)
        loadingVisible(true)
        val repository = ViewUtils.apiClient()
        // Times come in minute precision; widen them to cover the whole minutes
        val start = "$startTime:00"
        // For example, 10:15 and 10:20 become 10:15:00 and 10:20:59.
        val end = "$endTime:59"
        val source = repository.api.queryState(carId, start, end)
        val mapped = combineSources(source, source).map(ResponseMapper2.RUN_CAR_STATE)
        val handle = AppUtils.autoDisposable(this)
        val onNext = CallbackDispatcher(this, 12)
        val onError = errorConsumer()
        // The subscription is tied to this loader's auto-dispose scope, so results stop arriving
        // once that scope ends, and errors go to errorConsumer().
        mapped.to(AutoDispose.autoDisposable(handle.scope)).subscribe(onNext, onError)
    }

}
