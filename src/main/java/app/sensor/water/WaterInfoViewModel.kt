/*
 * Requests car type records for one car and time range, turning the loading state on and sending
 * results to WaterDaysResultConsumer and errors to the base class's error consumer.
 */
package app.sensor.water

import app.di.ViewUtils
import app.report.ReportRequestBase
import autodispose2.AutoDispose
import app.util2.AppUtils
import com.qc31.gd_gps.entity.OilCfg
import io.reactivex.rxjava3.core.Observable

import androidx.lifecycle.MutableLiveData
class WaterInfoViewModel : ReportRequestBase(12) {
    val liveData = MutableLiveData<Any>()
    /**
     * publicLiveData refers to the same object as liveData, not a separate read-only copy.
     */
    val publicLiveData: MutableLiveData<Any> = liveData
    val itemList = ArrayList<OilCfg>()

    override fun requestData(carId: String, startTime: String, endTime: String) {
        // The base implementation runs first, before loading is switched on.
        super.requestData(carId, startTime, endTime)
        showLoading(true)
        @Suppress("UNCHECKED_CAST")
        val source = ViewUtils.apiClient().queryCarTypeRecords(5, carId, startTime, endTime) as Observable<Any>
        val consumer = WaterDaysResultConsumer(this)
        val onError = errorConsumer()
        // The subscription is bound to this ViewModel's AutoDispose scope, so it is disposed
        // together with that scope.
        source.to(AutoDispose.autoDisposable<Any>(AppUtils.autoDisposable(this).scope)).subscribe(consumer, onError)
    }
}
