package app.weight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.lifecycle.wrapProvider
import app.report.ReportRequestBase
import app.rx.core.RxSource
import app.rx.observable.RxObservable
import app.sensor.water.ResultDispatcher
import com.qc31.gd_gps.entity.StatsType

class WeightStatsViewModel : ReportRequestBase(12) {
    private val mutableData = MutableLiveData<ArrayList<StatsType>>()
    val data: LiveData<ArrayList<StatsType>> = mutableData
    private val cache = ArrayList<StatsType?>()

    override fun requestData(carId: String, startTime: String, endTime: String) {
        super.requestData(carId, startTime, endTime)
        setLoading(true)
        // Loading is flagged before the weight records request is built; results go to
        // ResultDispatcher type 6 and failures to the shared errorConsumer.
        val records = ApiConfig.getConfig().getWeightRecords(2, carId, startTime, endTime)
        val provider = wrapProvider(this)
        val dispatcher = ResultDispatcher(this, 6)
        val onError = errorConsumer
        RxObservable(records, provider.scope as RxSource, 5).subscribe(dispatcher, onError)
    }
}
