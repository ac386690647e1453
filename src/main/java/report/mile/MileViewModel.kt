/*
 * Requests a car's mileage for a time range and hands the reply to MileResultConsumer, while
 * failures go to the base class's error consumer.
 */
package report.mile

import app.di.ViewUtils
import app.report.ReportRequestBase
import app.util2.DateTimeUtil
import com.qc31.gd_gps.entity.DayMile

import autodispose2.AutoDispose
import app.util2.AppUtils
import io.reactivex.rxjava3.subjects.PublishSubject
class MileViewModel : ReportRequestBase(12) {

    val mileLiveData by lazy { PublishSubject.create<DayMile>() }

    /**
     * Both times are converted to compact form before the query, and the subscription is bound to
     * the scope obtained for this view model. The loading flag set here is cleared by
     * MileResultConsumer on success.
     */
    override fun requestData(carId: String, startTime: String, endTime: String) {
        setLoading(true)
        val observable = ViewUtils.apiClient().queryMile(
            carId,
            DateTimeUtil.toCompactTime(startTime),
            DateTimeUtil.toCompactTime(endTime),
            false
        )
        val scope = AppUtils.autoDisposable(this).scope
        (observable as io.reactivex.rxjava3.core.Observable<DayMile>).to(AutoDispose.autoDisposable<DayMile>(scope)).subscribe(MileResultConsumer(this), errorConsumer())
    }
}
