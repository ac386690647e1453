/*
 * Holds the time range and selected car for the analysis screens and runs team and car statistics
 * queries. loadRange checks for a car and a valid range, turns loading on, stores the dates and
 * subscribes to the team query. loadCar subscribes to the car query with no checks. Results go
 * through AnalysisResultConsumer into list or export, and failures go to the inherited
 * errorConsumer.
 */
package analysis.ui

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.core.TimeRangeState
import app.util2.AppUtils
import app.rx.ScopedObservable
import com.qc31.gd_gps.R
import com.qc31.baselibrary.entity.ToastEntity
import io.reactivex.rxjava3.core.Observable

class AnalysisViewModel : TimeRangeState(true, true, true) {
    val isFirstLoad = true
    var carId: String = ""
    var initialStartTime: String = ""
    var initialEndTime: String = ""
    var selectedStartDate: String = ""
    var selectedEndDate: String = ""

    val _listData = MutableLiveData<ArrayList<Any?>>()
    /**
     * list and export are the same objects as their backing fields, and both stay mutable.
     */
    val list: MutableLiveData<ArrayList<Any?>> = _listData

    val _exportEvent = MutableLiveData<Boolean>()
    val export: MutableLiveData<Boolean> = _exportEvent

    /** The picked team or car as the header shows it. */
    data class Selection(val targetName: String, val typeIconRes: Int)
    val selectionLiveData = MutableLiveData<Selection>()

    /** Messages and the loading flag, and the chosen start and end times. */
    val mapFunction: Observable<ToastEntity> get() = observeToast()
    @get:JvmName("startTimeFlow")
    val startFlow: Observable<Any> get() = startHolder.value.hide()
    @get:JvmName("endTimeFlow")
    val endFlow: Observable<Any> get() = endHolder.value.hide()

    fun loadRange(sdate: String, edate: String) {
        /**
         * An empty carId stops here with a prompt, before loading is turned on.
         */
        if (carId.length == 0) {
            showToastRes(R.string.please_select_car)
            return
        }
        /**
         * A true result from validateRange ends the call before any state changes or any request
         * is made.
         */
        if (validateRange(sdate, edate)) return
        
        setLoading(true)
        /**
         * These dates are the ones a child click reuses while a preset option is selected.
         */
        selectedStartDate = sdate
        selectedEndDate = edate
        
        ScopedObservable(
            ApiConfig.getRepository().queryTeamStats(carId, "U", sdate, edate),
            AppUtils.scopeOf(this).scope,
            5
        ).subscribe(AnalysisResultConsumer(this, 0), errorConsumer)
    }

    /**
     * The carId parameter shadows the property and leaves it unchanged. Loading is not set here,
     * and mode 1 of the consumer never clears it.
     */
    fun loadCar(carId: String, sdate: String, edate: String) {
        ScopedObservable(
            ApiConfig.getRepository().queryCarStats(carId, "U", sdate, edate),
            AppUtils.scopeOf(this).scope,
            5
        ).subscribe(AnalysisResultConsumer(this, 1), errorConsumer)
    }
}
