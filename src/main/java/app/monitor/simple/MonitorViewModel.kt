/*
 * Holds the simple-monitor list state: it loads team cars through ApiClient, filters the sorted
 * list by plate or name, and stores the sort key in MMKV. Load results and re-sort requests go as
 * messages to handler, which is built on the looper of handlerThread. The thread is started in
 * init and quit in onCleared. Filter results are pushed to listData, a BehaviorSubject created on
 * first use.
 */
package app.monitor.simple

import com.qc31.gd_gps.R
import io.reactivex.rxjava3.core.Observable
import android.os.HandlerThread
import android.os.Message
import app.api.ApiClient
import app.zalleno.map.DispatchHandler
import app.di.ViewUtils
import app.history.ToastViewModel
import app.singlemap.DateRangeInit
import app.storage.MmkvHolder
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.qc31.gd_gps.entity.GpsDetail
import java.util.Locale

import autodispose2.AutoDispose
import autodispose2.Scopes
class MonitorViewModel : ToastViewModel() {
    /**
     * Set true by loadData and cleared by HandlerMessageConsumer; while it is true, a loadData
     * call only shows the choose_device_type toast.
     */
    @JvmField
    var loading = false
    var keyword: String = ""
    val carList: ArrayList<GpsDetail> = arrayListOf()
    val handlerThread: HandlerThread
            by ViewUtils.createUnsafeLazy { DateRangeInit(14)() as HandlerThread }
    @Suppress("UNCHECKED_CAST")
    val listData: Lazy<BehaviorSubject<Any>> =
            ViewUtils.createUnsafeLazy { DateRangeInit(15)() as BehaviorSubject<Any> }
    val handler: DispatchHandler?
    val list: ArrayList<GpsDetail>
    /** The sorted cars the list shows (list, under the name the handlers use). */
    val gpsDetails: ArrayList<GpsDetail> get() = list
    val textBuilder: StringBuilder
    /**
     * start() must come before looper is read, because HandlerThread.getLooper returns null for a
     * thread that is not alive.
     */
    init {
        this.handlerThread.start()
        val looper = this.handlerThread.looper
        handler = DispatchHandler(this, looper, 3)
        list = arrayListOf()
        textBuilder = StringBuilder()
    }

    override fun onCleared() {
        super.onCleared()
        // Pending messages are dropped and then the looper is stopped, so queued list or sort work
        // does not outlive the view model.
        this.handler?.removeCallbacksAndMessages(null)
        this.handlerThread.quit()
    }

    fun loadData() {
        // Loading starts only when none is in progress and either AppSession.carCount is at most 300 or a
        // keyword is set.
        if (!this.loading && (com.bumptech.glide.AppSession.carCount <= 300 || this.keyword.length != 0)) {
            // The subscription is tied to this view model's scope through AutoDispose, with
            // results going to HandlerMessageConsumer and errors to getErrorHandler(). For
            // example, carCount 500 with an empty keyword skips this branch, while keyword "A1"
            // loads.
            setLoading(true)
            val observable = ApiClient.queryTeamCars(ViewUtils.getApiClient(), this.keyword, "")
            val scope = Scopes.completableOf(this)
            val consumer = HandlerMessageConsumer(this, 0)
            val onError = getErrorHandler()
            (observable as Observable<Any>).to(AutoDispose.autoDisposable(scope)).subscribe(consumer, onError)
            return
        }
        showToastRes(R.string.choose_device_type)
    }

    fun getSortType(): String {
        val mmkv = MmkvHolder.defaultMMKV
        // Defaults to "carPlate" when the key is unset; a null result becomes an empty string.
        return mmkv.decodeString("sort_type_s", "carPlate") ?: ""
    }

    fun filterList(key: String, isPlate: Boolean) {
        // Matching is a case-insensitive substring test on uppercased text. An empty key matches
        // every car, and "ab" matches plate "XAB1".
        val filterKeyword = key.uppercase(Locale.ROOT)
        val result = this.list.filter {
            if (isPlate) {
                it.carPlate.uppercase(Locale.ROOT).indexOf(filterKeyword) >= 0
            } else {
                it.carName.uppercase(Locale.ROOT).indexOf(filterKeyword) >= 0
            }
        }
        // Filters list, not carList. Reading listData.value creates the subject on first use, and
        // the subject keeps the latest result for new subscribers.
        this.listData.value.onNext(result)
    }

    fun saveSortType(content: String?) {
        MmkvHolder.save(content, "sort_type_s")
        // A re-sort (what 1) of the loaded cars is posted only when list has entries.
        if (this.list.size > 0) {
            val message = Message.obtain()
            message.obj = this.list
            message.what = 1
            this.handler?.sendMessage(message)
        }
    }

    fun errorConsumer() = errorConsumer
}
