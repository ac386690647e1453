/*
 * Loads fuel analysis records for the current team over a date range, using the loading and error
 * handling from DateRangeViewModel.
 */
package analysis.ui

import app.api.ApiConfig
import app.core.TimeRangeState
import app.callbacks2.ResultDispatcher
import com.qc31.gd_gps.R
import app.api.EntityMapper2
import app.util3.combineSources
import app.scope.ScopeUtils

import autodispose2.AutoDispose
import androidx.lifecycle.MutableLiveData
class FuelAnalysisViewModel : DateRangeViewModel() {

    val autoLoad = true
    var teamId: String = ""

    val recordsLiveData = MutableLiveData<Any>()
    val records: MutableLiveData<Any> = recordsLiveData

    fun loadRecords(sdate: String, edate: String) {
        // With an empty teamId a toast is shown and no request is sent.
        if (teamId.isEmpty()) {
            showToastRes(R.string.err_no_team)
            return
        }

        // The method returns before setLoading when validateRange reports true, so a rejected
        // range never turns on the loading state.
        if (validateRange(sdate, edate)) return
        setLoading(true)

        val api = ApiConfig.getRepository().timedApi
        // The same request is passed both as receiver and as argument
        val observable = api.getOilAnalysis(teamId, "1", sdate, edate)
        val source = combineSources(observable, observable)
            .map(EntityMapper2.fuelAnalysis)
        val scopeHolder = ScopeUtils.scopeOf(this)
        val onNext = ResultDispatcher(this, 6)
        val onError = errorConsumer
        // AutoDispose ties the subscription to this view model's scope. Results go to
        // ResultDispatcher with code 6, and failures go to errorConsumer.
        source.to(AutoDispose.autoDisposable(scopeHolder.target)).subscribe(onNext, onError)
    }
}
