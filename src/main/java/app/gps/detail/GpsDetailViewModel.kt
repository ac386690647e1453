/*
 * Holds the state of one car's detail screen and keeps it fresh. startPolling stops any earlier
 * timer, resets the countdown and loads the detail at once. It then feeds a one-second interval
 * into ActionConsumer mode 0, which calls loadDetail again each time the countdown reaches 1.
 * Replies go to DetailConsumer mode 1, which stores the first detail and calls applyDetail to
 * rebuild drivers and teamCode.
 */
package app.gps.detail

import app.api.ApiClient
import app.config.AppSettings
import app.di.ViewUtils
import app.history.ToastViewModel
import app.util2.AppUtils
import app.subject.EmptyPlaceholder
import app.locale.JsonUtils
import app.map.MarkerStyles
import io.reactivex.rxjava3.disposables.Disposable
import app.timer.RxTimer
import app.rx.ScopedObservable
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.VideosPass
import java.util.concurrent.TimeUnit

class GpsDetailViewModel : ToastViewModel() {

    val detailLiveData = EmptyPlaceholder()
    var detail: GpsDetail? = null
    var pendingId: String? = null
    val legendsLiveData = EmptyPlaceholder()
    @set:JvmName("setLoadingProperty") var loading = false
    val drivers = ArrayList<Driver>()
    var teamCode = ""
    /**
     * Ticks left before the next reload; startPolling resets it to pageSize and ActionConsumer
     * wraps it.
     */
    var retryCount = AppSettings.pageSize

    /**
     * Created on first access; it emits retryCount on each tick.
     */
    val retryCountLiveData: Lazy<EmptyPlaceholder<Any>> = ViewUtils.createUnsafeLazy { EmptyPlaceholder() }
    var showPlate: Boolean = MarkerStyles.savedMarker.showPlate
    var disposable: Disposable? = null

    /** The car being followed, set by startPolling. */
    var carId = ""

    /** True while the car's detail screen is open from the function grid (polling paused). */
    var inCarInfo = false

    fun loadDetail(carId: String?) {
        // A null or empty id shows a failure toast and stops polling, so no request is sent.
        if (carId.isNullOrEmpty()) {
            showToastRes(R.string.car_info_obtain_failed)
            cancelPolling()
            return
        }

        // Queries by car id with an empty second argument; DetailConsumer mode 1 handles the reply
        // list.
        val request = ApiClient.queryTeamCars(
            ViewUtils.getApiService(),
            "",
            carId
        )
        val provider = AppUtils.wrapProvider(this)
        @Suppress("UNCHECKED_CAST")
        ScopedObservable(request as io.reactivex.rxjava3.core.Observable<Any>, provider.target, 5).subscribe(
            DetailConsumer(this, 1),
            getErrorHandler()
        )
    }

    fun startPolling(carId: String) {
        // Disposing first keeps a single timer per view model, so calling startPolling twice does
        // not double the reload rate.
        cancelPolling()
        this.carId = carId
        retryCount = AppSettings.pageSize
        retryCountLiveData.value.emit(retryCount)
        loadDetail(carId)
        disposable = ScopedObservable(
            RxTimer.interval(1L, TimeUnit.SECONDS),
            AppUtils.wrapProvider(this).target
        ).subscribe(ActionConsumer(this, carId, 0))
    }

    fun cancelPolling() {
        // The field stays set after disposing; a later startPolling replaces it.
        disposable?.dispose()
    }

    companion object {
        @JvmStatic
        fun applyDetail(vm: GpsDetailViewModel, detail: GpsDetail) {

            // 1. Update drivers
            vm.drivers.clear()
            // Phones and names are comma lists paired by index, and the phone count decides how
            // many drivers exist. Phones "a,b" with names "x" give (x, a) and ("", b), and any
            // extra names are dropped. When either string is empty, the list stays cleared.
            val drvPhone = detail.drvPhone
            if (drvPhone.isNotEmpty() && detail.drvName.isNotEmpty()) {
                vm.drivers.clear()
                val phones = drvPhone.split(",")
                val names = detail.drvName.split(",")
                val nameCount = names.size
                phones.indices.forEach { i ->
                    vm.drivers.add(
                        Driver(
                            if (i + 1 > nameCount) "" else names[i],
                            phones[i]
                        )
                    )
                }
            }

            // 2. Parse videos for the team code, else the first channel number
            var code = ""
            // Reads vm.detail rather than the detail argument, so callers must assign it first. A
            // non-empty team code tc wins; otherwise the code is the number before the first colon
            // of the first vs channel, so vs "3:Front,4:Rear" gives "3". With no videos, the code
            // becomes empty.
            val current = vm.detail
            if (current?.videos != null) {
                val vp = JsonUtils.gson.fromJson(current.videos, VideosPass::class.java)
                val tc = vp.tc
                if (!tc.isNullOrEmpty()) {
                    code = tc
                } else {
                    val channels = vp.vs?.split(",")
                    if (!channels.isNullOrEmpty()) {
                        code = channels[0].split(":")[0]
                    }
                }
            }
            vm.teamCode = code
        }
    }
}
