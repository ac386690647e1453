/*
 * Requests car records for a date range and feeds the response into the report handling that
 * ReportRequestBase provides.
 */
package pelvetra

import app.api.ResponseMapper2
import app.di.ViewUtils
import app.util2.AppUtils
import app.report.ReportRequestBase
import app.ui.report.ResultConsumer
import app.util3.combineSources

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
import androidx.lifecycle.MutableLiveData
class PelveTraViewModel : ReportRequestBase(12) {
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Queries the records of [carId] from the start of [startTime] to the end of [endTime].
     */
    override fun requestData(carId: String, startTime: String, endTime: String) {
        loadingState.postValue(false)
        setLoading(true)
        // Each day string is widened to whole-day bounds, so day D becomes D 00:00:00 to D
        // 23:59:59 and a single-day query covers that full day.
        val source = ViewUtils.getApiRepository().timedApi.getCarRecords(
                carId,
                "$startTime 00:00:00",
                "$endTime 23:59:59",null
            )
        // The subscription is auto-disposed through the scope from AppUtils.wrapProvider(this);
        // mapped responses go to ResultConsumer with type 2, and failures go to errorConsumer().
        combineSources(source, source).map(ResponseMapper2.INSTANCE)
            .to(AutoDispose.autoDisposable(AppUtils.wrapProvider(this).scope as CompletableSource))
            .subscribe(ResultConsumer(this, 2), errorConsumer())
    }
}
