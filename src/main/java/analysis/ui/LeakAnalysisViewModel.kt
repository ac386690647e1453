/*
 * Loads leak statistics for a team, and for one car, over a date range. Team results are published
 * through listLiveData and car results through alertLiveData, both by way of LeakRecordsConsumer.
 */
package analysis.ui

import app.api.ApiConfig
import app.core.TimeRangeState
import com.qc31.gd_gps.R
import app.scope.ScopeUtils

import autodispose2.AutoDispose
import androidx.lifecycle.MutableLiveData
class LeakAnalysisViewModel : DateRangeViewModel() {

    val autoLoad = true
    var teamId: String = ""
    /**
     * These are assigned outside this class and are used when the time chooser is at position 0.
     */
    var defaultStartDate: String = ""
    var defaultEndDate: String = ""
    val listLiveData = MutableLiveData<ArrayList<Any>>()
    val listData: MutableLiveData<ArrayList<Any>> = listLiveData

    /** True once a car's records are cached, or a row's remark to show. */
    val alertLiveData = MutableLiveData<Any>()
    val alert: MutableLiveData<Any> = alertLiveData

    /**
     * Returns with a toast when teamId is empty, or silently when validateRange reports true,
     * before loading starts.
     */
    fun loadLeakRecords(sdate: String, edate: String) {
        if (teamId.isEmpty()) {
            showToastRes(R.string.err_no_team)
            return
        }
        if (validateRange(sdate, edate)) return
        setLoading(true)
        // The accepted range is stored so that later car lookups can reuse it when the chooser is
        // not at position 0.
        startDate=sdate
        endDate=edate
        val source = ApiConfig.getRepository()
            .queryTeamStats(teamId, "L", sdate, edate)
        val scopeHolder = ScopeUtils.scopeOf(this)
        val onNext = LeakRecordsConsumer(this, 0)
        val onError = errorConsumer
        source.to(AutoDispose.autoDisposable(scopeHolder.target)).subscribe(onNext, onError)
    }

    /**
     * Unlike loadLeakRecords, this checks neither the team nor the range and does not set the
     * loading state.
     */
    fun loadCarRecords(carId: String, sdate: String, edate: String) {
        val source = ApiConfig.getRepository()
            .queryCarStats(carId, "L", sdate, edate)
        val scopeHolder = ScopeUtils.scopeOf(this)
        val onNext = LeakRecordsConsumer(this, 1)
        val onError = errorConsumer
        // Both loads are disposed with this view model's scope. Results go to LeakRecordsConsumer
        // with action 0 for the team list and action 1 for a car.
        source.to(AutoDispose.autoDisposable(scopeHolder.target)).subscribe(onNext, onError)
    }
}
