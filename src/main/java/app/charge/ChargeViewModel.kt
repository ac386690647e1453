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
class ChargeViewModel : TimeRangeState(6) {

    private val chargeLiveData = MutableLiveData<Any?>()
    val chargeLiveDataView: LiveData<Any?> get() = chargeLiveData

    private val stateLiveData = MutableLiveData<Any?>()
    val stateLiveDataView: LiveData<Any?> get() = stateLiveData

    var isLoading = false
        private set

    var isError = false
        private set

    var charge: Charge? = null
        private set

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
     * Computed once from the initial sessionId; later changes to sessionId do not update it. The
     * first four characters must be digits and are incremented, e.g. "1234abcd" gives "1235abcd".
     * A leading zero shortens the result: "0099x" gives "100x".
     */
    var nextSessionId: String = sessionId.let { sid ->
        val typePart = sid.substring(0, 4)
        val timePart = sid.substring(4)
        val incremented = typePart.toInt() + 1
        "$incremented$timePart"
    }
    /**
     * pendingCharge starts as an empty Charge rather than null.
     */
    var pendingCharge: Charge? = Charge()

    fun loadCharge(carId: String) {
        // Clear the previous error before a new request, so a retry starts from a clean state.
        isError = false
        showLoading(true)
        val request = ApiConfig.getInstance().api.queryCharge(carId)
        val scheduled = ApiSchedulers.applySchedulers(request)
        val scope = Scopes.completableOf(this)
        scheduled
            .to(AutoDispose.autoDisposable(scope))
            .subscribe(
                QueryChargeCallback(this, 4),
                QueryChargeCallback(this, 5)
            )
    }
}
