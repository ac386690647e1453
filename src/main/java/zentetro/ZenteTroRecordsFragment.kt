package zentetro

import app.api.ResponseMapper2
import app.AppContext
import app.di.ViewUtils
import app.dispatch.CallbackDispatcher
import app.dispatch.ComponentFactory
import app.util2.AppUtils
import app.report.ReportRequestBase
import app.api.ApiSchedulers
import app.scope.DisposeScope
import operators.ObservableWrapper

import androidx.lifecycle.MutableLiveData
class ZenteTroRecordsFragment : ReportRequestBase(15) {
    val viewModel by ViewUtils.createUnsafeLazy(ComponentFactory(18))
    /**
     * Sent unchanged if never edited: speed 0 to 100, no limit duration, empty region filters.
     */
    var speedMin = "0"
    var speedMax = "100"
    var speedLimitMinutes = "0"
    var chinas = ""
    var regions = ""
    val liveData = MutableLiveData<Any>()
    val recordList = ArrayList<Any>()

    override fun requestData(carId: String, startTime: String, endTime: String) {
        showLoading(true)
        val repository = ViewUtils.requireNonNull()
        // times are picked to the minute; widen them to cover the whole minute
        val startTime1 = "$startTime:00"
        // For example, 08:30 to 09:15 becomes 08:30:00 to 09:15:59.
        val endTime1 = "$endTime:59"
        val speedMin = this.speedMin
        val speedMax = this.speedMax
        val dateTimeUtil = AppContext.getDateTimeUtil()
        val speedLimitMinutes = this.speedLimitMinutes
        // An empty limit counts as zero minutes, and non-numeric text throws
        // NumberFormatException; 5 minutes gives 300 seconds.
        val seconds = (if (speedLimitMinutes.isEmpty()) "0" else speedLimitMinutes).toInt() * 60
        val formatSeconds = dateTimeUtil.formatSeconds(seconds)
        val chinas = this.chinas
        val regions = this.regions
        val observable = repository.api.getZenteTroRecords(
            carId, startTime1, endTime1, speedMin, speedMax, formatSeconds, chinas, regions
        )
        val mapped = ApiSchedulers.apply(observable, observable).map(ResponseMapper2.RUN_CAR)
        val scope = AppUtils.wrapProvider(this)
        ObservableWrapper(mapped, scope.provider as DisposeScope, 5)
            .subscribe(CallbackDispatcher(this, 7), errorConsumer())
    }
}
