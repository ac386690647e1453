/*
 * Loads the PSI report for one car and time range, maps the response, and hands it to a result
 * consumer, while errors only go to the log.
 */
package report.binding

import androidx.lifecycle.MutableLiveData
import app.api.ResponseMapper
import app.di.ViewUtils
import app.util2.AppUtils
import app.report.ReportRequestBase
import app.ui.report.ResultConsumer
import app.util3.combineSources

import autodispose2.AutoDispose
class ReportQueryViewModel : ReportRequestBase(15) {
    val mutableRecords = MutableLiveData<Any?>()
    /**
     * records is the same object as mutableRecords, not a read-only view, so anyone holding it can
     * post values.
     */
    val records: MutableLiveData<Any?> = this.mutableRecords

    override fun requestData(carId: String, startTime: String, endTime: String) {
        super.requestData(carId, startTime, endTime)
        // Loading is switched on before the request is built, and nothing in this method switches
        // it off again.
        setLoading(true)
        val localSource = ViewUtils.getApiRepository().timedApi.getPsiReport(carId, startTime, endTime)
        val mapped = combineSources(localSource, localSource).map(ResponseMapper.psiReport)
        val scope = AppUtils.wrapProvider(this)
        // Subscribe with the result consumer and the error logger
        mapped.to(AutoDispose.autoDisposable(scope.b)).subscribe(ResultConsumer(this, 23), ErrorLogConsumer)
    }
}
