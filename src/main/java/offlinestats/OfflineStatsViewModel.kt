package offlinestats

import app.history.ToastViewModel
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.OfflineInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Offline report query (menu 224): the cars of the chosen team that are offline: those that never
 * reported (timeType "never") or offline above / within a number of days (timeType "days").
 */
class OfflineStatsViewModel : ToastViewModel() {
    var objType = "teams"
    var teamId = ""
    /** The chosen teams, sent as objIds. */
    val carList: String get() = teamId

    /** "never" (cars that never reported) or "days" (filtered by compareType and timeNumber). */
    var timeType = "never"
    var filterMode: String
        get() = timeType
        set(value) { timeType = value }
    /** "above" or "within". */
    var compareType = "above"
    var timeNumber = ""
    /** The typed day counts for "above" (min) and "within" (max). */
    var min = ""
    var max = ""

    /** Each non-empty result list (OfflineStatsConsumer opens OfflineStatsInfoActivity). */
    val dataLiveData: PublishSubject<ArrayList<OfflineInfo>> = PublishSubject.create()

    fun summaryObservable(): Observable<ToastEntity> = observeToast()

    fun toast(resId: Int) = showToastRes(resId)
    fun showLoading(isLoading: Boolean) = setLoading(isLoading)
    fun errorConsumer() = getErrorHandler()
}
