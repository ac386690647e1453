/*
 * Requests temperature records (sensor type 3) for a vehicle and time range. Successes go to
 * ResultDispatcher kind 21 and failures to the inherited error handler. The subscription is bound
 * through AutoDispose to the scope that AppUtils.autoDisposable builds from this presenter.
 */
package app.tempchart

import androidx.lifecycle.MutableLiveData
import app.callbacks2.ResultDispatcher
import app.di.ViewUtils
import app.report.ReportRequestBase
import autodispose2.AutoDispose
import app.util2.AppUtils
import com.qc31.gd_gps.entity.OilCfg
import io.reactivex.rxjava3.core.Observable

class TempStatsPresenter: ReportRequestBase(12) {


    val mutableResult = MutableLiveData<Any>()

    /**
     * result and resultData both refer to the same MutableLiveData object as mutableResult.
     */
    val result = mutableResult

    val resultData = result

    val items = ArrayList<OilCfg>()


    /**
     * Loading is switched on before the request (sensor type 3, temperature). Errors go to the
     * shared handler, which switches it off.
     */
    override fun requestData(carId: String, startTime: String, endTime: String) {
        super.requestData(carId, startTime, endTime)
        setLoading(true)
        @Suppress("UNCHECKED_CAST")
        (ViewUtils.apiClient().queryCarTypeRecords(3, carId, startTime, endTime) as Observable<Any>)
            .to(AutoDispose.autoDisposable<Any>(AppUtils.autoDisposable(this).scope))
            .subscribe(
                ResultDispatcher(this, 21),
                getErrorHandler()
            )
    }

}
