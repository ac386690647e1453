package app.sensor.water

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.github.mikephil.charting.data.Entry
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilPoint
import io.reactivex.rxjava3.core.Observable

/** One day's water/fuel-consumption sensor chart: the series built from the day's points. */
class WaterChartViewModel : ToastViewModel() {
    /** The day's upload (refill) records. */
    val upInfos = ArrayList<ListInfo>()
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
    /** The upload records handed to AddLeakActivity. */
    val carList: ArrayList<Any> get() = ArrayList(upInfos)

    /** Messages to show as toasts. */
    fun eventObservable(): Observable<String> = observeToast().map { it.toast }.filter { it.isNotEmpty() }
}
