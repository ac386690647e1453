/*
 * View model for a car screen: it loads a car list, picks the first car, fetches that car's GPS
 * records and refreshes them on a countdown driven by a one-second timer. Every subscription goes
 * through AutoDispose with this view model as its scope and hands results to CarListCallback,
 * whose modes 0, 1 and 3 mean list, detail and tick. Errors from the list and detail requests go
 * to getErrorHandler. Start the countdown with startCountdown, which also performs the first
 * detail fetch.
 */
package app.care

import app.api.ApiConfig
import app.api.EntityMapper2
import app.config.AppSettings
import app.history.ToastViewModel
import app.util3.combineSources
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import java.util.concurrent.TimeUnit

import autodispose2.Scopes
import autodispose2.AutoDispose
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Flowable
class CarListViewModel : ToastViewModel() {

    // 设备列表
    val carList = MutableLiveData<ArrayList<GpsDetail>>()

    //重试次数
    var retryCount = 0

    //刷新倒计时
    val countdownLive = MutableLiveData<Int>()

    /**
     * This is the same object as countdownLive, so posting through either name reaches the same
     * observers.
     */
    val countdownData = countdownLive

    /**
     * Starts at pageSize and is reset to it by startCountdown and by the tick that finds it at 1.
     */
    var countdown = AppSettings.pageSize

    //获取时间
    var timerDisposable: Disposable? = null

    //车详情
    val carDetails = ArrayList<GpsDetail>()

    //当前选中的详情
    val selectedDetail = MutableLiveData<GpsDetail?>()

    /**
     * This is the same object as selectedDetail.
     */
    val selectedDetailData = selectedDetail

    //默认选中车
    var carPlate = ""
    /**
     * An empty carId means no car is selected: loadCarDetails then only shows a toast, and timer
     * ticks skip the reload.
     */
    var carId = ""

    // 选中的车队
    var teamId = ""

    /**
     * Passes carPlate as the first argument of createCarGroup, while loadCars passes teamId in
     * that slot; both results go to mode 0.
     */
    fun searchCars() {
        val cars = ApiConfig.instance.createCarGroup(carPlate, "", "", false)
        cars
            .to(AutoDispose.autoDisposable(Scopes.completableOf(this)))
            .subscribe(CarListCallback(this, 0), getErrorHandler())
    }

    fun loadCarDetails() {
        if (carId.isEmpty()) {
            showToastRes(R.string.please_select_car_first)
            return
        }
        // Queries records for carId only; the other arguments are fixed. The mapped list reaches
        // mode 1, which uses its first element.
        val gps = ApiConfig.instance.timedApi.getGpsRecords("", carId, false, false, "")
        val details = combineSources(gps, gps).map(EntityMapper2.gpsDetail)
        details
            .to(AutoDispose.autoDisposable(Scopes.completableOf(this)))
            .subscribe(CarListCallback(this, 1), getErrorHandler())
    }

    fun startCountdown() {
        // Disposes any running timer first, so only one interval drives the counter; two live
        // timers would decrement it twice per second.
        if (timerDisposable != null && !timerDisposable!!.isDisposed()) timerDisposable?.dispose()
        timerDisposable = null
        countdown = AppSettings.pageSize
        //请求详情接口
        if (carId.isNotEmpty()) {
            // Fetches at once so the screen doesn't wait a full countdown cycle for its first
            // data.
            loadCarDetails()
        }
        countdownLive.postValue(countdown)
        // interval emits its first tick after one second and then every second until disposed.
        val timer = Flowable.interval(1L, TimeUnit.SECONDS)
        timerDisposable = timer
            .to(AutoDispose.autoDisposable(Scopes.completableOf(this)))
            .subscribe(CarListCallback(this, 3))
    }

    /** The cars of the chosen team; results go to CarListCallback mode 0 like searchCars. */
    fun loadCars() {
        val cars = ApiConfig.instance.createCarGroup(teamId, "", "", false)
        cars
            .to(AutoDispose.autoDisposable(Scopes.completableOf(this)))
            .subscribe(CarListCallback(this, 0), getErrorHandler())
    }

    /** The toasts this view model asks the screen to show. */
    fun createRequest() = observeToast()
}
