/*
 * Holds the state of a vehicle map screen: the car list, the selected car and its detail, drivers,
 * legends, marker bounds and a refresh countdown. Requests go through ApiClient as Observables
 * wrapped in ScopedObservable. Each result comes back to a TrackCallback whose kind picks the
 * handler, and that callback writes back into this view model's fields and LiveData. A one-second
 * timer, also feeding a TrackCallback, counts refreshCountdown down and reloads the list each
 * cycle. Selection moves selectedIndex through carList and loads the detail of selectedCarId, and
 * a HandlerThread started at construction carries the messages sent through sendMessage.
 */
package app.zalleno.map

import android.os.HandlerThread
import android.os.Message
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.config.AppSettings
import app.history.ToastViewModel
import app.map.MarkerStyles
import app.map.cluster.ClusterItem
import app.util2.AppUtils
import app.timer.RxTimer
import app.rx.ScopedObservable
import app.storage.MmkvHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.Legend
import java.util.concurrent.TimeUnit

class GpsViewModel : ToastViewModel() {
    /**
     * Started in init before its looper is read, because a HandlerThread that was never started
     * gives no looper; onCleared quits it.
     */
    val workerThread = HandlerThread("GpsThread")

    /**
     * Created on workerThread's looper rather than the main one; sendMessage feeds it and
     * onCleared drops its pending messages.
     */
    val uiHandler: DispatchHandler

    // Seconds until the next refresh
    var refreshCountdown: Int = AppSettings.pageSize

    /**
     * Position of the selected car in carList, kept by indexOfCar, selectNext and selectPrevious.
     */
    var selectedIndex: Int = 0

    /**
     * When this is set and searchText is empty, isSearchEmpty returns true with a toast, which
     * stops loadCarList from sending its request; resetSearch clears it.
     */
    var pendingReset: Boolean = false

    /**
     * When set, each non-empty car list result also sends message 1 through uiHandler.
     */
    var sortPending: Boolean = false
    /**
     * Passed as the third argument of createCarGroup on each list load.
     */
    var categoryFilter: String = ""

    /**
     * Id of the car whose detail is loaded; while it is empty, detail and track loads only show a
     * toast.
     */
    var selectedCarId: String = ""
    var searchText: String = ""

    /**
     * One-shot flag: the next non-empty detail result shows a toast and clears it.
     */
    var firstLoad: Boolean = false

    /**
     * Set to true by the selection methods and back to false by loadCarList.
     */
    var reloadPending: Boolean = false
    /**
     * 是否显示完整的车辆列表
     */
    var showAll: Boolean = false

    /**
     * Set by the detail callback from the car's videos JSON, and empty when the car has none.
     */
    var videoCode: String
    /**
     * markerBounds reads this list under synchronized(markers).
     */
    val markers = arrayListOf<ClusterItem>()

    /**
     * Receives carList itself, not a copy, whenever a list loads in showAll mode.
     */
    val carListData = MutableLiveData<ArrayList<GpsDetail>>()

    val itemList = arrayListOf<Any>()

    /**
     * Replaced in place by each non-empty list result, already sorted by plate or name; the
     * selection methods index into it.
     */
    val carList = arrayListOf<GpsDetail>()
    val legendData = MutableLiveData<ArrayList<Legend>>()

    /**
     * First entry of the last detail result, or null after an empty one.
     */
    var currentDetail: GpsDetail? = null

    /** The car lists by state for the cars popup, in the order of statusCounts. */
    val gpsDetailLive = MutableLiveData<ArrayList<List<Any>>>()
    val pendingItems = ArrayList<List<Any>>()
    val countdownLive = MutableLiveData<Int>()
    val observeCountdown: MutableLiveData<Int> = countdownLive
    /**
     * Taken once from the saved marker style at construction; it picks the sort key for each
     * loaded car list.
     */
    var showPlate = MarkerStyles.savedMarker.showPlate

    val trackLive: MutableLiveData<Any> = MutableLiveData<Any>()
    val observeTrack: MutableLiveData<Any> = trackLive
    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val observeLoading: MutableLiveData<Boolean> = loadingState

    /**
     * The running one-second timer, or null when none runs; cancelTimer disposes it.
     */
    var subscription: Disposable? = null

    /**
     * Rebuilt from the current detail's comma-separated phones and names.
     */
    val drivers = arrayListOf<Driver>()

    /**
     * Set to six zeros when a car list comes back empty.
     */
    val statusCounts = arrayListOf<Int>()

    val buffer1 = arrayListOf<Any>()
    val buffer2 = arrayListOf<Any>()

    val buffer3 = arrayListOf<Any>()
    val buffer4 = arrayListOf<Any>()

    val buffer5 = arrayListOf<Any>()

    val buffer6 = arrayListOf<Any>()
    val buffer7 = arrayListOf<Any>()

    /**
     * Both flags start from MMKV with true as the default; assigning them later does not write
     * back to MMKV.
     */
    var showPopup: Boolean = MmkvHolder.defaultMMKV.decodeBool("isShowPopup", true)
    var clusterEnabled: Boolean = MmkvHolder.defaultMMKV.decodeBool("isCluster", true)

    init {
        workerThread.start()
        val looper = workerThread.looper
        uiHandler = DispatchHandler(this, looper, 0)
        videoCode = ""
    }

    fun postCarList() {
        // postValue may be called from any thread; nothing is posted unless showAll is set.
        if (showAll) {
            carListData.postValue(carList)
        }
    }

    fun startTimer() {
        // Cancelling first keeps only one timer alive across repeated calls; the list then loads
        // at once and the countdown restarts from AppSettings.pageSize.
        cancelTimer()
        refreshCountdown = AppSettings.pageSize
        loadCarList()
        countdownLive.postValue(refreshCountdown)
        // Each tick goes to a TrackCallback of kind 4, which lands in its countdown branch; the
        // subscription is also scoped to this view model through autoDisposable.
        subscription = ScopedObservable(
            RxTimer.interval(1, TimeUnit.SECONDS),
            AppUtils.autoDisposable(this).scope
        ).subscribe(TrackCallback(this, 4))
    }

    fun cancelTimer() {
        // Copied to a local so that the null check and dispose act on the same reference; the
        // field is cleared even when the timer was already disposed.
        val current = subscription
        if (current != null && !current.isDisposed) {
            current.dispose()
        }
        subscription = null
    }

    override fun onCleared() {
        super.onCleared()
        // Pending messages are dropped before the looper thread quits.
        uiHandler.removeCallbacksAndMessages(null)
        workerThread.quit()
    }

    /**
     * Clears the search, the selection and pendingReset, then restarts the timer, which reloads
     * the list at once.
     */
    fun resetSearch() {
        searchText = ""
        selectedCarId = ""
        pendingReset = false
        cancelTimer()
        startTimer()
    }

    // Returns null when no bounds can be built from the markers
    fun markerBounds(): LatLngBounds? {
        val builder = LatLngBounds.builder()
        synchronized(markers) {
            for (item in markers) {
                builder.include(item.latLng)
            }
        }
        return try {
            builder.build()
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Unlike markerBounds, any exception from build() reaches the caller.
     */
    fun boundsOf(vararg points: LatLng): LatLngBounds {
        val builder = LatLngBounds.builder()
        for (point in points) {
            builder.include(point)
        }
        return builder.build()
    }

    /**
     * 获取详情
     */
    fun loadCarDetail() {
        // With no car selected, the user gets a toast and no request is sent.
        val missingCar = selectedCarId.isEmpty()
        if (missingCar) {
            showToastRes(R.string.device_hint1)
        }
        if (missingCar) return
        @Suppress("UNCHECKED_CAST")
        val request = ApiClient.queryTeamCars(AppUtils.apiClient(), "", selectedCarId) as Observable<Any>
        val scheduler = AppUtils.autoDisposable(this).scope
        // The detail response is handled by kind 0 of TrackCallback, and failures go to
        // errorConsumer.
        ScopedObservable(request, scheduler, 5).subscribe(TrackCallback(this, 0), errorConsumer)
    }

    fun selectCar(carId: String) {
        selectedCarId = carId
        // indexOfCar gives 0 for an unknown id, so selecting a car missing from carList points
        // selectedIndex at the first entry.
        selectedIndex = indexOfCar(carId)
        reloadPending = true
        loadCarDetail()
    }

    fun loadCarList() {
        // isSearchEmpty is true only when searchText is empty and pendingReset is set, so an empty
        // search with pendingReset false still sends the request.
        if (!isSearchEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val request = AppUtils.apiClient().createCarGroup(
                searchText,
                "",
                categoryFilter,
                false
            ) as Observable<Any>
            val scheduler = AppUtils.autoDisposable(this).scope
            // The list result is handled by kind 1 of TrackCallback.
            ScopedObservable(request, scheduler, 5).subscribe(TrackCallback(this, 1), errorConsumer)
        }
        reloadPending = false
        // Every reload, including the timer-driven ones, also refreshes the selected car's detail.
        if (selectedCarId.isNotEmpty()) {
            loadCarDetail()
        }
    }

    fun indexOfCar(carId: String): Int {
        // Returns the first matching position, or 0 when nothing matches or carList is empty.
        carList.forEachIndexed { index, item ->
            if (carId == item.carId) {
                return index
            }
        }
        return 0
    }

    fun loadTrack() {
        val missingCar = selectedCarId.isEmpty()
        if (missingCar) {
            showToastRes(R.string.device_hint1)
        }
        if (missingCar) return
        @Suppress("UNCHECKED_CAST")
        val request = AppUtils.apiClient().queryCarLatest(selectedCarId) as Observable<Any>
        val scheduler = AppUtils.autoDisposable(this).scope
        // Answered through kind 2 of TrackCallback, which treats the result as legends and posts
        // them to legendData.
        ScopedObservable(request, scheduler, 5).subscribe(TrackCallback(this, 2), errorConsumer)
    }

    fun isSearchEmpty(): Boolean {
        val empty = searchText.isEmpty()
        if (empty && pendingReset) {
            showToastRes(R.string.snake_item37)
        }
        return empty && pendingReset
    }

    /**
     * 选择车辆指针递增
     */
    fun selectNext() {
        // Example: with selectedIndex 0 and states ["2", "1", "3"], index 1 is skipped and the
        // recursive call selects carList[2].
        val nextIndex = selectedIndex.inc()
        selectedIndex = nextIndex
        // Past the end, the index is clamped to the last car, a toast is shown and no detail is
        // loaded; with an empty carList this leaves selectedIndex at -1.
        if (nextIndex >= carList.size) {
            selectedIndex = carList.size - 1
            showToastRes(R.string.snake_item100)
            return
        }
        val item = carList[selectedIndex]

        // Cars in these states are skipped
        when (item.state) {
            "", "1", "5" -> {
                // After the recursive call returns, this level also goes on to set reloadPending
                // and call loadCarDetail.
                selectNext()
            }

            else -> {
                selectedCarId = item.carId
            }
        }
        reloadPending = true
        loadCarDetail()
    }

    /**
     * 选择车辆指针保持不变
     */
    fun reselectCar() {
        // Recomputes the position of the current car, for example after carList has been replaced.
        selectedIndex = indexOfCar(selectedCarId)
        reloadPending = true
        loadCarDetail()
    }

    /**
     * 选择车辆指针递减
     */
    fun selectPrevious() {
        selectedIndex = selectedIndex.dec()
        // Before the start, the index is clamped to 0, a toast is shown and nothing is loaded.
        if (selectedIndex < 0) {
            selectedIndex = 0
            showToastRes(R.string.snake_item104)
            return
        }
        val item = carList[selectedIndex]

        // Cars in these states are skipped
        when (item.state) {
            "", "1", "5" -> {
                selectPrevious()
            }

            else -> {
                selectedCarId = item.carId
            }
        }
        reloadPending = true
        loadCarDetail()
    }

    fun sendMessage(what: Int) {
        // Message.obtain reuses a pooled message; TrackCallback sends codes 0 and 1 after a list
        // load.
        val msg = Message.obtain()
        msg.what = what
        uiHandler.sendMessage(msg)
    }

    // The names MultiVehicleActivity reads these by.
    val trackLiveView: MutableLiveData<Any> get() = trackLive
    val countdownView: MutableLiveData<Int> get() = countdownLive
    val loadingStateView: MutableLiveData<Boolean> get() = loadingState
    /**
     * Alias of showPopup; setting it changes only the in-memory value.
     */
    var autoShowPopup: Boolean
        get() = showPopup
        set(value) {
            showPopup = value
        }

    /** Whether the full car list is shown (tree mode). */
    var pendingRefresh: Boolean
        get() = showAll
        set(value) {
            showAll = value
        }

    /** Whether the markers show the speed. */
    val showSpeed: Boolean get() = MarkerStyles.currentMarker.showSpeed

    /** The marker label mode: plate or name. */
    val displayMode: Boolean get() = showPlate

    fun resetAndReload() = resetSearch()

    /** The bounds of all car markers, null when there are none. */
    fun buildBounds(): LatLngBounds? = markerBounds()

    /** Set while the alarm popup filters the car list. */
    var isFiltering = false
}
