package app.sensor.water

import app.di.ViewUtils
import app.report.ReportRequestBase
import app.scope.StreamScope
import app.scopeprovider.ScopeProviders
import app.stream.DataStream

import androidx.lifecycle.MutableLiveData
class WaterInfoViewModel : ReportRequestBase(12) {
    val liveData = MutableLiveData<Any>()
    val publicLiveData: MutableLiveData<Any> = liveData
    val itemList = ArrayList<Any>()

    /**
     * The base request runs first, then loading is shown before report type 5 is fetched for the
     * range.
     */
    override fun requestData(carId: String, startTime: String, endTime: String) {
        super.requestData(carId, startTime, endTime)
        showLoading(true)
        val source = ViewUtils.apiService().getReportData(5, carId, startTime, endTime)
        val holder = ScopeProviders.from(this)
        val consumer = WaterInfoViewModelConsumer(this, 1)
        val onError = errorConsumer()
        // The stream is bound to this view model's scope. Results go to the consumer and failures
        // go to the base error handler.
        DataStream(source, holder.scope as StreamScope, 5).subscribe(consumer, onError)
    }
}
