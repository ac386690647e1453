package app.oil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.OilStatsDaysConsumer
import app.di.ViewUtils
import app.util2.AppUtils
import app.report.ReportRequestBase

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import autodispose2.AutoDispose
class OilStatsViewModel : ReportRequestBase(12) {
    var carId2 = ""
    var timeRange = ""
    val resultData = MutableLiveData<Any?>()
    /**
     * These read-only views expose the mutable data without allowing writes.
     */
    val result:LiveData<Any?>
        get() = resultData
    val loadingData = MutableLiveData<Any?>()
    val loading:LiveData<Any?>
        get() = loadingData
    val pending = ArrayList<com.qc31.gd_gps.entity.OilCfg>()
    override fun requestData(
        carId: String,
        startTime: String,
        endTime: String
    ) {
        super.requestData(carId, startTime, endTime)
        // Loading is raised before the request. Success goes to ResultDispatcher kind 19 and
        // failure to the error consumer.
        setLoading(true)
        @Suppress("UNCHECKED_CAST")
        (ViewUtils.apiClient().queryCarTypeRecords(1, carId, startTime, endTime) as Observable<Any>)
            .to(AutoDispose.autoDisposable<Any>(AppUtils.wrapProvider(this).scheduler as CompletableSource))
            .subscribe(OilStatsDaysConsumer(this), errorConsumer())
    }


}
