/*
 * Queries sensor readings for one car over a time range, filtered by the chosen analogCode and
 * mnIndex. requestData converts both times to compact form, applies shared schedulers and the
 * sensorInfo mapping, and subscribes within this view model's scope.
 */
package app.analog

import app.api.EntityMapper
import app.di.ViewUtils
import app.lifecycle.ScopeProviders
import app.observable.ObservableWrapper
import app.report.LazyFactory
import app.report.ReportRequestBase
import app.rx.RxTransformers
import app.util2.DateTimeUtil
import com.qc31.gd_gps.R

class SensorQueryViewModel : ReportRequestBase(15) {

    /**
     * Empty until a ResultConsumer of a kind other than 0 stores the first config's mnIndex, and
     * shouldSkipRequest blocks the query while it stays empty.
     */
    var mnIndex: String = ""
    var analogCode: String = "0"

    val mnAdapter = ViewUtils.createUnsafeLazy(LazyFactory(11))
    val analogAdapter = ViewUtils.createUnsafeLazy(LazyFactory(12))

    override fun shouldSkipRequest(): Boolean {
        if (mnIndex.isNotEmpty()) return false
        showToastRes(R.string.no_sensor_config)
        return true
    }

    override fun requestData(carId: String, startTime: String, endTime: String) {
        setLoading(true)
        val service = ViewUtils.apiService()
        val start = DateTimeUtil.toCompactStartTime(startTime)
        val end = DateTimeUtil.toCompactEndTime(endTime)
        val observable = service.timedApi.query(carId, start, end, analogCode, mnIndex)
        val mapped = RxTransformers.applySchedulers(observable, observable).map(EntityMapper.sensorInfo)
        val scope = ScopeProviders.of(this)
        // Successful lists go to ResultConsumer kind 0, which clears the loading flag set above,
        // and errors go to errorConsumer.
        ObservableWrapper(mapped, scope.scheduler, 5)
            .subscribe(ResultConsumer(this, 0), errorConsumer())
    }
}
