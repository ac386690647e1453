package app.tempchart

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.callbacks2.ResultDispatcher
import app.util2.AppUtils

class TempStatsPresenter: TempStatsViewModel(12) {


    val result = MutableLiveData<Any>()

    val resultData = result

    val items = ArrayList<Any?>()


    /**
     * Loading is switched on before the request. Errors go to the shared handler, which switches
     * it off.
     */
    override fun requestData(carId: String, startTime: String, endTime: String) {
        super.requestData(carId, startTime, endTime)
        setLoading(true)
        ApiConfig.getApi().queryTempStats(3, carId, startTime, endTime)
            .compose(AppUtils.with(this))
            .subscribe(
                ResultDispatcher(this, 21),
                getErrorHandler()
            )
    }

}
