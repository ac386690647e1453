package app.weight

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.blankj.utilcode.util.Utils
import com.github.mikephil.charting.data.Entry
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.OilPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/** One day's load (weight) sensor chart: the day's load/unload records and the series of its points. */
class WeightChartViewModel : ToastViewModel() {
    /** The day's loading ("U") and unloading ("D") records. */
    val upList = ArrayList<ListInfo>()
    val downList = ArrayList<ListInfo>()
    val oilPoints = ArrayList<OilPoint>()
    /** The points, as the chart marker reads them. */
    val markerLabels: ArrayList<OilPoint> get() = oilPoints
    val mEntries = ArrayList<Entry>()
    val vEntries = ArrayList<Entry>()
    val mileEntries = ArrayList<Entry>()
    val sEntries = ArrayList<Entry>()
    val times = ArrayList<String>()
    val xLabels: ArrayList<String> get() = times
    /** The four series in order m, v, mile, s. */
    val chartData = MutableLiveData<ArrayList<ArrayList<Entry>>>()
    val speed = MutableLiveData<Any?>()
    val on = MutableLiveData<Any?>()
    val off = MutableLiveData<Any?>()
    /** True once the day's points were written to a file. */
    val file = MutableLiveData<Boolean>()
    /** The records handed to AddLeakActivity. */
    val upItems: ArrayList<Any> get() = ArrayList(upList)
    val downItems: ArrayList<Any> get() = ArrayList(downList)

    /** Draws the four series again from the day's points. */
    fun getChart(): Observable<ArrayList<ArrayList<Entry>>> =
        Observable.fromCallable { arrayListOf(mEntries, vEntries, mileEntries, sEntries) }
            .doOnNext { chartData.value = it }

    /**
     * Writes the day's points (time, load, voltage, mileage, speed) to a CSV file in the cache folder,
     * off the main thread; the file (or the error) is delivered on the main thread.
     */
    fun reportWeight(plate: String, unit: String): Observable<File> {
        // The app and its folder are looked up on the calling (main) thread.
        val out = File(Utils.getApp().cacheDir, "weight_${plate}.csv")
        return Observable.fromCallable {
            out.writeText(buildString {
                append("time,weight($unit),v,mile,speed\n")
                for (p in oilPoints) append("${p.time},${p.m},${p.v},${p.mile},${p.s}\n")
            })
            out
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Writes the day's points of [day] to a file and reports it through [file]. */
    fun download(day: OilDay, plate: String) {
        reportWeight(plate, day.unit).subscribe({ file.postValue(true) }, { showToast(it.message ?: "") })
    }
}
