package analysis.ui

import app.api.ApiClient
import app.core.TimeRangeState
import com.qc31.gd_gps.R
import app.scope.ScopeUtils

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
import androidx.lifecycle.MutableLiveData
class LeakAnalysisViewModel : TimeRangeState(true, true, true) {

    val autoLoad = true
    var teamId: String = ""
    var defaultStartDate: String = ""
    var defaultEndDate: String = ""
    var startDate: String = ""
    var endDate: String = ""
    val listLiveData = MutableLiveData<ArrayList<Any>>()
    val listData: MutableLiveData<ArrayList<Any>> = listLiveData

    val alertLiveData = MutableLiveData<Boolean>()
    val alert: MutableLiveData<Boolean> = alertLiveData

    fun loadLeakRecords(sdate: String, edate: String) {
        if (teamId.isEmpty()) {
            showToast(R.string.err_no_team)
            return
        }
        // A true result from validateRange stops the load before loading starts.
        if (validateRange(sdate, edate)) return
        setLoading(true)
        // The dates are kept only after both checks pass. Preset child clicks reuse them for car
        // queries.
        startDate=sdate
        endDate=edate
        val source = ApiClient.getRepository()
            .queryTeamStats(teamId, "L", sdate, edate)
        val scopeHolder = ScopeUtils.scopeOf(this)
        val onNext = LeakRecordsConsumer(this, 0)
        val onError = errorConsumer()
        // The subscription is bound to this view model's scope. LeakRecordsConsumer action 0
        // clears loading on success.
        source.to(AutoDispose.autoDisposable(scopeHolder.target as CompletableSource)).subscribe(onNext, onError)
    }

    /**
     * Runs without the team check, the range check or the loading flag. Results go to
     * LeakRecordsConsumer action 1.
     */
    fun loadCarRecords(carId: String, sdate: String, edate: String) {
        val source = ApiClient.getRepository()
            .queryCarStats(carId, "L", sdate, edate)
        val scopeHolder = ScopeUtils.scopeOf(this)
        val onNext = LeakRecordsConsumer(this, 1)
        val onError = errorConsumer()
        source.to(AutoDispose.autoDisposable(scopeHolder.target as CompletableSource)).subscribe(onNext, onError)
    }
}
