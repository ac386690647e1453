package report.binding

import androidx.lifecycle.MutableLiveData
import app.api.ResponseMapper
import app.di.ViewUtils
import app.lifecycle.AppUtils
import app.report.ReportRequestBase
import app.ui.report.ResultConsumer
import app.util3.combineSources

class ReportQueryViewModel : ReportRequestBase(15) {
    val mutableRecords = MutableLiveData<Any?>()
    /**
     * records is the same object as mutableRecords, so observers of either see the same values.
     */
    val records: MutableLiveData<Any?> = this.mutableRecords

    override fun requestData(carId: String, startTime: String, endTime: String) {
        // The base request runs first, and loading is switched on before the query is built.
        super.requestData(carId, startTime, endTime)
        setLoading(true)
        val localSource = ViewUtils.getApiRepository().getTimedApi().queryCarRecordsRange(carId, startTime, endTime)
        val mapped = combineSources(localSource, localSource).b(ResponseMapper.psiReport)
        val scope = AppUtils.wrapProvider(this)
        // Subscribe with the result consumer and the error logger
        B5.a_2(mapped, scope.b as y5.a_2, 5).n(ResultConsumer(this, 23), ErrorLogConsumer)
    }
}
