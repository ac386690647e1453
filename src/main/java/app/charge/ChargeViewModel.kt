/*
 * Holds a charge screen's state: LiveData for the charge and for state, loading and error flags,
 * display strings and a pair of session ids. loadCharge clears the error flag, sets loading, then
 * requests the charges for a car composed with ApiSchedulers.ioToMain(). Success goes to
 * QueryChargeCallback code 4 and errors go to code 5. The subscription is disposed through
 * AutoDispose when this view model's scope ends.
 */
package app.charge

import app.api.ApiConfig
import app.api.ApiSchedulers
import app.core.TimeRangeState
import app.util2.DateTimeUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qc31.gd_gps.entity.Charge

import autodispose2.AutoDispose
import autodispose2.Scopes
class ChargeViewModel : TimeRangeState(true, false, false) {

    val chargeLiveData = MutableLiveData<Any?>()
    val chargeLiveDataView: LiveData<Any?> get() = chargeLiveData

    val stateLiveData = MutableLiveData<Any?>()
    val stateLiveDataView: LiveData<Any?> get() = stateLiveData

    @set:JvmName("setLoadingProperty") var isLoading = false

    var isError = false

    var charge: Charge? = null

    var carIdText = ""
    var carNameText = ""
    var carStatusText = ""
    var carTimeText = ""
    var carPriceText = ""
    var plateNo = ""
    var carModelText = ""
    var carColorText = ""

    var sessionId: String = DateTimeUtil.instance.currentDate()
    /**
     * Computed once at construction and not updated when sessionId changes. The first four
     * characters are parsed as a number and incremented, and the rest is kept: "0099xy" gives
     * "100xy", so a leading zero drops. It throws if sessionId is shorter than four characters or
     * those characters are not digits.
     */
    var nextSessionId: String = sessionId.let { sid ->
        val typePart = sid.substring(0, 4)
        val timePart = sid.substring(4)
        val incremented = typePart.toInt() + 1
        "$incremented$timePart"
    }
    var pendingCharge: Charge? = Charge()

    /** Which date the shared picker is open for: true the start, false the end. */
    var isStartPicking = false

    /** The start and end are plain dates, compared without a time of day. */
    var includeEnd = true

    fun loadCharge(carId: String) {
        isError = false
        setLoading(true)
        val request = ApiConfig.instance.api.queryChargesByCar(carId)
        val scheduled = request.compose(ApiSchedulers.ioToMain())
        // The scope comes from this view model, so the request stops being observed once that
        // scope completes.
        val scope = Scopes.completableOf(this)
        scheduled
            .to(AutoDispose.autoDisposable(scope))
            .subscribe(
                QueryChargeCallback(this, 4),
                QueryChargeCallback(this, 5)
            )
    }
}
