/*
 * A ViewModel that requests a car's oil sensor records for a time range. requestData runs the base
 * class's request step and turns loading on. It then subscribes to the API call through
 * AutoDispose, with a scope tied to this ViewModel, so the subscription ends with that scope.
 */
package app.oil.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.ResultDispatcher
import app.di.ViewUtils
import app.report.ReportRequestBase
import autodispose2.AutoDispose
import app.util2.AppUtils
import com.qc31.gd_gps.entity.OilCfg
import io.reactivex.rxjava3.core.Observable

class OilReportViewModel : ReportRequestBase(12) {
    val liveData: MutableLiveData<Any> = MutableLiveData<Any>()
    /**
     * This is the same object as liveData, typed read-only for observers.
     */
    val exposedLiveData: LiveData<Any> = liveData
    val reportList = mutableListOf<OilCfg>()

    override fun requestData(carId: String, startTime: String, endTime: String) {
        super.requestData(carId, startTime, endTime)
        setLoading(true)
        // Values go to ResultDispatcher with type 16, errors to errorConsumer(). Type 1 is the oil
        // sensor's day statistics.
        @Suppress("UNCHECKED_CAST")
        (ViewUtils.apiClient().queryCarTypeRecords(
            1,
            carId,
            startTime,
            endTime
        ) as Observable<Any>).to(AutoDispose.autoDisposable<Any>(AppUtils.autoDisposable(this).scope)).subscribe(ResultDispatcher(this, 16), errorConsumer())

    }
}
