package pelvetra

import androidx.lifecycle.C_2
import app.api.ResponseMapper2
import app.di.ViewUtils
import app.lifecycle.AppUtils
import app.report.ReportRequestBase
import app.ui.report.ResultConsumer
import app.util3.combineSources

class PelveTraViewModel : ReportRequestBase(12) {
    val loadingState = C_2()

    /**
     * Queries the records of [carId] from the start of [startTime] to the end of [endTime].
     */
    override fun requestData(carId: String, startTime: String, endTime: String) {
        loadingState.k(false)
        setLoading(true)
        // Dates are widened to whole days. A date D becomes "D 00:00:00" to "D 23:59:59", so both
        // end days are fully included.
        val source = ViewUtils.getApiRepository().timedApi.getCarRecords(
                carId,
                "$startTime 00:00:00",
                "$endTime 23:59:59",null
            )
        B5.a_2(
            combineSources(source, source).b(ResponseMapper2.INSTANCE),
            AppUtils.wrapProvider(this).scope as y5.a_2,
            5
        ).n(ResultConsumer(this, 2), errorConsumer())
    }
}
