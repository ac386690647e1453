package report.mile

import app.api.ApiConfig
import app.report.ReportRequestBase
import app.util2.DateTimeUtil
import com.qc31.gd_gps.entity.DayMile

import autodispose2.AutoDispose
import autodispose2.Scopes
import io.reactivex.rxjava3.subjects.PublishSubject
class MileViewModel : ReportRequestBase<DayMile>(12) {

    val mileLiveData by lazy { PublishSubject.create<DayMile>() }

    /**
     * Both times go through toCompactTime before the query. The result is handled by
     * MileResultConsumer, which clears loading and filters empty lists.
     */
    override fun requestData(carId: String, startTime: String, endTime: String) {
        setLoading(true)
        val observable = ApiConfig.instance.queryCarTrack(
            carId,
            DateTimeUtil.instance.toCompactTime(startTime),
            DateTimeUtil.instance.toCompactTime(endTime),
            false
        )
        val scope = Scopes.completableOf(this)
        observable.to(AutoDispose.autoDisposable(scope)).subscribe(MileResultConsumer(this), errorHandler)
    }
}
