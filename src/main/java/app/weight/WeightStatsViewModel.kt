package app.weight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.ViewUtils
import app.report.ReportRequestBase
import app.sensor.water.WeightDaysResultConsumer
import autodispose2.AutoDispose
import app.util2.AppUtils
import com.qc31.gd_gps.entity.OilCfg
import io.reactivex.rxjava3.core.Observable

class WeightStatsViewModel : ReportRequestBase(12) {
    val mutableData = MutableLiveData<Any>()
    val data: LiveData<Any> = mutableData
    val cache = ArrayList<OilCfg>()

    override fun requestData(carId: String, startTime: String, endTime: String) {
        super.requestData(carId, startTime, endTime)
        setLoading(true)
        // Loading is flagged before the weight records request (sensor type 2) is built; results
        // go to ResultDispatcher type 6 and failures to the shared errorConsumer.
        @Suppress("UNCHECKED_CAST")
        val records = ViewUtils.apiClient().queryCarTypeRecords(2, carId, startTime, endTime) as Observable<Any>
        val dispatcher = WeightDaysResultConsumer(this)
        val onError = errorConsumer()
        records.to(AutoDispose.autoDisposable<Any>(AppUtils.autoDisposable(this).scope)).subscribe(dispatcher, onError)
    }
}
