package app.fee

import app.api.ApiClient
import app.api.ApiConfig
import app.history.ToastViewModel
import app.rx.ScopedObservable
import app.subject.EmptyPlaceholder
import app.util2.AppUtils
import app.util2.DateTimeUtil

/**
 * One car's fee totals by type (FeeInfoActivity): select asks the records of one fee type in the
 * queried time range, and feeResult gives them as JSON for the detail screen.
 */
class FeeViewModel : ToastViewModel() {
    var carId = ""
    var startTime = ""
    var endTime = ""

    /** The fee type last selected; the detail screen is told which kind it shows. */
    var otherData = ""

    val feeResult = lazy { EmptyPlaceholder<String>() }

    fun select(feeType: String) {
        otherData = feeType
        setLoading(true)
        val request = ApiClient.queryCarInfo(
            ApiConfig.instance, carId, feeType,
            DateTimeUtil.toCompactTime(startTime), DateTimeUtil.toCompactTime(endTime)
        )
        ScopedObservable(request, AppUtils.wrapProvider(this).scope, 5).subscribe({ bean ->
            setLoading(false)
            feeResult.value.emit(bean.result.toString())
        }, getErrorHandler())
    }
}
