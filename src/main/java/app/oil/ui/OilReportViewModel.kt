package app.oil.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.callbacks2.ResultDispatcher
import app.report.ReportRequestBase

class OilReportViewModel : ReportRequestBase<Any>(12) {
    private val liveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val exposedLiveData: LiveData<Any> = liveData
    private val reportList = mutableListOf<Any>()

    override fun requestData(carId: String, startTime: String, endTime: String) {
        super.requestData(carId, startTime, endTime)
        // Loading is shown before the request starts; the consumers passed to subscribe are
        // responsible for hiding it.
        setLoading(true)
        // Values go to ResultDispatcher with type 16, errors to resultConsumer().
        ApiConfig.defaultConfig.lazyHolder.queryRecords(
            1,
            carId,
            startTime,
            endTime
        ).bind(this).subscribe(ResultDispatcher(this, 16), resultConsumer())

    }
}
