/*
 * Holds the region map's car state and drives its network loads. loadCarList fetches the car list
 * and, when a car is selected, also its detail through loadGpsDetail. restartTimer runs a
 * one-second countdown that reloads the list each time it expires. prevCar, nextCar and
 * selectCarById move currentIndex through carDetails and reload the selected car's detail. Results
 * arrive through GpsDataConsumer, which fills the lists and posts LiveData, while gpsHandler on
 * its own HandlerThread receives the messages sent by sendWhat.
 */
package app.region.map

import io.reactivex.rxjava3.core.Observable
import com.qc31.gd_gps.R

import android.os.HandlerThread
import android.os.Message
import app.history.ToastViewModel
import app.zalleno.map.DispatchHandler
import app.config.AppSettings
import app.api.ApiClient
import app.util2.AppUtils
import app.map.MarkerStyles
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.Driver
import java.util.concurrent.TimeUnit

import autodispose2.AutoDispose
import autodispose2.Scopes
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Flowable
class GpsViewModel : ToastViewModel() {
    val alarmList = ArrayList<Any?>()
    val carDetails: ArrayList<GpsDetail> = ArrayList()
    val carListData = MutableLiveData<Any?>()
    val carMarkers = ArrayList<Any?>()
    var carId: String = ""
    val countdownData = MutableLiveData<Any?>()
    val countdownDataAlias = countdownData
    var countdown: Int = AppSettings.pageSize
    var currentDetail: GpsDetail? = null
    var currentIndex: Int = 0
    val driverList: ArrayList<Driver> = ArrayList()
    val fenceList = ArrayList<Any?>()
    var firstLoad: Boolean = false
    var followMode: Boolean = false
    val gpsData = MutableLiveData<Any?>()
    val gpsDataAlias = gpsData
    val gpsHandler: DispatchHandler
    val gpsThread: HandlerThread = HandlerThread("GpsThread")
    val legendData = MutableLiveData<Any?>()
    val loadedData = MutableLiveData<Any?>()
    val loadedDataAlias = loadedData
    var needsRefresh: Boolean = false
    val overspeedList = ArrayList<Any?>()
    val pendingCars: ArrayList<Any?> = ArrayList()
    var plateFilter: String = ""
    var refreshPending: Boolean = false

    val regionStateData = MutableLiveData<Any?>()
    val regionStateDataAlias = regionStateData

    val ridingList = ArrayList<Any?>()
    var showPlate: Boolean = MarkerStyles.savedMarker.showPlate
    val stateCounts: ArrayList<Int> = ArrayList<Int>()
    val stateData = MutableLiveData<Any?>()
    val stopList = ArrayList<Any?>()
    val tagList = ArrayList<Any?>()
    var timerSubscription: Disposable? = null
    val trackList = ArrayList<Any?>()
    var videoChannel: String = ""
    init {
        // gpsThread must be started before its looper is handed to gpsHandler.
        gpsThread.start()
        gpsHandler = DispatchHandler(this, gpsThread.looper, 1)
    }

    override fun onCleared() {
        super.onCleared()
        // Pending handler messages are removed before the thread quits, so none of them run after
        // the view model is cleared.
        gpsHandler.removeCallbacksAndMessages(null)
        gpsThread.quit()
    }

    /**
     * Shows a toast and returns when carId is empty. Otherwise it queries the team cars for this
     * id and passes the result to the kind-0 consumer, and the subscription is disposed with this
     * view model's scope.
     */
    fun loadGpsDetail() {
        val carId = carId
        var toastId: Int = 0
        if (carId.length == 0) {
            toastId = 1
        }
        if (toastId != 0) {
            showToastRes(R.string.carid_null)
            return
        }
        val e2 = ApiClient.queryTeamCars(AppUtils.apiClient(), "", carId) as Observable<Any>
        val mapThread2 = Scopes.completableOf(this)
        e2.to(AutoDispose.autoDisposable(mapThread2)).subscribe(GpsDataConsumer(this, 0), errorConsumer())
    }

    /**
     * Requests the car list filtered by plateFilter and then clears needsRefresh. When a car is
     * selected, its detail is requested as well, so both requests are in flight at once.
     */
    fun loadCarList() {
        val e2 = AppUtils.apiClient().createCarGroup("", plateFilter, "", false) as Observable<Any>
        val mapThread2 = Scopes.completableOf(this)
        e2.to(AutoDispose.autoDisposable(mapThread2)).subscribe(GpsDataConsumer(this, 1), errorConsumer())
        needsRefresh = false
        if (carId.length > 0) {
            loadGpsDetail()
        }
    }

    /**
     * Steps forward and recurses once for each car whose state is "", "1" or "5". Past the end,
     * the index is clamped to the last car, a toast is shown and carId keeps its old value.
     */
    fun nextCar() {
        ++this.currentIndex

        if (currentIndex >= carDetails.size) {
            currentIndex = carDetails.size - 1
            showToastRes(R.string.gps_last_car)
            return
        }
        val detail = carDetails[currentIndex]
        // cars in state "", "1" or "5" are skipped
        when (detail.state) {
            "", "1", "5" -> { nextCar(); return }
            else -> carId = detail.carId
        }

        needsRefresh = true
        loadGpsDetail()
    }

    /**
     * Makes the first car whose carId matches the current one, falling back to index 0 when none
     * matches. The detail is loaded for carId itself, not for the car at that index.
     */
    fun selectCarById() {
        var index = 0
        run outer@{
            carDetails.forEachIndexed { i, detail ->
                val carId_ = detail.carId
                if (carId == carId_) {
                    index = i
                    return@outer
                }
            }
        }
        currentIndex = index
        needsRefresh = true
        loadGpsDetail()
    }

    /**
     * Mirrors nextCar going backward: before the first car it clamps the index to 0 and shows a
     * toast.
     */
    fun prevCar() {
        --currentIndex
        if (currentIndex < 0) {
            currentIndex = 0
            showToastRes(R.string.gps_first_car)
            return
        }
        val detail = carDetails[currentIndex]
        // cars in state "", "1" or "5" are skipped
        when (detail.state) {
            "", "1", "5" -> { prevCar(); return }
            else -> carId = detail.carId
        }
        needsRefresh = true
        loadGpsDetail()
    }

    fun sendWhat(what: Int) {
        // The pooled message carries only its what code.
        val msg = Message.obtain()
        msg.what = what
        gpsHandler.sendMessage(msg)
    }

    /**
     * Disposes any running timer, resets the countdown, loads the list at once and posts the fresh
     * value. It then starts a one-second interval whose ticks go to the kind-4 consumer, which
     * counts down and reloads.
     */
    fun restartTimer() {
        val timer = timerSubscription
        if (timer != null) {
            if (!timer.isDisposed) {
                timer.dispose()
            }
        }
        timerSubscription = null
        countdown = AppSettings.pageSize
        loadCarList()
        countdownData.postValue(countdown)
        val interval = Flowable.interval(1L, TimeUnit.SECONDS)
        val mapThread2 = Scopes.completableOf(this)
        timerSubscription = interval.to(AutoDispose.autoDisposable(mapThread2)).subscribe(GpsDataConsumer(this, 4))
    }

    /** The marker label mode: plate or name. */
    val displayMode: Boolean get() = showPlate

    fun errorConsumer() = errorConsumer
}
