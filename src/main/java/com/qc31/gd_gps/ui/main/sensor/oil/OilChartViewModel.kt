package com.qc31.gd_gps.ui.main.sensor.oil

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.github.mikephil.charting.data.Entry
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilPoint
import io.reactivex.rxjava3.core.Observable

/** One day's oil chart: the day's refuel/leak records and the series built from its points. */
class OilChartViewModel : ToastViewModel() {
    /** The day's refuel ("U") and leak ("L") records. */
    val UpRecords = ArrayList<ListInfo>()
    val LowRecords = ArrayList<ListInfo>()
    val OilDetail = ArrayList<OilPoint>()
    /** The points, as the chart marker reads them. */
    val markerLabels: ArrayList<OilPoint> get() = OilDetail
    val seriesA = ArrayList<Entry>()
    val seriesB = ArrayList<Entry>()
    val seriesC = ArrayList<Entry>()
    val seriesD = ArrayList<Entry>()
    val Dates = ArrayList<String>()
    val xLabels: ArrayList<String> get() = Dates
    /** The four series in order m, v, mile, s. */
    val chartData = MutableLiveData<ArrayList<ArrayList<Entry>>>()
    /** The records handed to AddLeakActivity. */
    val upList: ArrayList<Any> get() = ArrayList(UpRecords)
    val leakList: ArrayList<Any> get() = ArrayList(LowRecords)

    /** Messages to show as toasts. */
    fun switchValApi(): Observable<String> = observeToast().map { it.toast }.filter { it.isNotEmpty() }
}
