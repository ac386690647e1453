package report.mile

import app.api.ApiConfig
import app.report.ReportRequestBase
import app.util2.DateTimeUtil
import com.qc31.gd_gps.entity.DayMile

class MileViewModel : ReportRequestBase<DayMile>(12) {

    val mileLiveData by lazy { K5.d_2<DayMile>() }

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
        val scope = z.e_2.f(this)
        B5.a_2(observable, scope.b as y5.a_2, 5).n(MileResultConsumer(this), errorHandler)
    }
}
