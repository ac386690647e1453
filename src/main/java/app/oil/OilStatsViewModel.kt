package app.oil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.ResultDispatcher
import app.di.ViewUtils
import app.lifecycle.AppUtils
import app.report.ReportRequestBase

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
    val pending = ArrayList<Any?>()
    override fun requestData(
        carId: String,
        startTime: String,
        endTime: String
    ) {
        super.requestData(carId, startTime, endTime)
        // Loading is raised before the request. Success goes to ResultDispatcher kind 19 and
        // failure to the error consumer.
        setLoading(true)
        B5.a_2(ViewUtils.getApiService().query(1, carId, startTime, endTime),
            AppUtils.wrapProvider(this).scheduler as y5.a_2, 5)
            .n(ResultDispatcher(this, 19), createErrorConsumer())
    }


}
