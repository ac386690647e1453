package ui.runstate

import app.api.ResponseMapper
import app.dispatch.CallbackDispatcher
import app.callback.LazyInitializer
import app.common.Helpers
import app.locale.Logger
import app.report.ReportRequestBase
import app.rx.OperatorObservable
import app.scope.ScopeSource
import app.scope.ScopeBinder
import app.util.combineSources

class CarRunStateLoader : ReportRequestBase(15) {
    val cache = Helpers.lazyOf(LazyInitializer(26))

    override fun requestData(carId: String, startTime: String, endTime: String) {
        Logger.log("======================" + startTime + "     " + endTime)
        // The loading indicator is shown before the request is built.
        loadingVisible(true)
        val repository = Helpers.apiRepository()
        // Times come in minute precision; widen them to cover the whole minutes
        val start = "$startTime:00"
        // The range is widened to cover whole minutes. For example, "08:30" to "08:45" becomes
        // "08:30:00" to "08:45:59".
        val end = "$endTime:59"
        val source = repository.service.queryCarData(carId, start, end)
        val mapped = combineSources(source, source).map(ResponseMapper.RUN_CAR_STATE)
        val handle = ScopeBinder.bind(this)
        val onNext = CallbackDispatcher(this, 12)
        val onError = errorConsumer()
        // The subscription is bound to this loader's scope. Results go to CallbackDispatcher 12
        // and failures go to errorConsumer.
        OperatorObservable(mapped, handle.scope as ScopeSource, 5).subscribe(onNext, onError)
    }

}
