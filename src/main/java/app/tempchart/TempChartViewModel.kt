package app.tempchart

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.github.mikephil.charting.data.Entry
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilPoint
import io.reactivex.rxjava3.core.Observable

/** One day's temperature sensor chart: the day's rise ("U") and fall ("D") records and the series of its points. */
class TempChartViewModel : ToastViewModel() {
    val upItems = ArrayList<ListInfo>()
    val downItems = ArrayList<ListInfo>()
    val points = ArrayList<OilPoint>()
    /** The points, as the chart marker reads them. */
    val markerLabels: ArrayList<OilPoint> get() = points
    val mEntries = ArrayList<Entry>()
    val vEntries = ArrayList<Entry>()
    val mileEntries = ArrayList<Entry>()
    val sEntries = ArrayList<Entry>()
    val xLabels = ArrayList<String>()
    /** The four series in order m, v, mile, s. */
    val chartData = MutableLiveData<ArrayList<ArrayList<Entry>>>()
    /** The records handed to AddLeakActivity. */
    val leakUpList: ArrayList<Any> get() = ArrayList(upItems)
    val leakDownList: ArrayList<Any> get() = ArrayList(downItems)

    /** The four series as they stand. */
    fun createMapFunction(): Observable<ArrayList<ArrayList<Entry>>> =
        Observable.fromCallable { arrayListOf(mEntries, vEntries, mileEntries, sEntries) }

    /** Hands the series to the chart's observer again, so it redraws with its labels. */
    fun refreshMarkers() {
        chartData.value?.let { chartData.value = it }
    }
}
