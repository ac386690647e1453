/*
 * Loads one car's status and keeps polling it. startPolling cancels any earlier tick subscription,
 * reads the interval again, starts the lazily created countdown timer and loads once right away.
 * It then subscribes a one-second Flowable whose ticks go to ActionConsumer with the car id and
 * role 11. Every load calls ApiClient.queryTeamCars through AutoDispose, bound to this view
 * model's completable scope. Results go to CarStatusPollerConsumer (role 0 from loadByCarId, role
 * 1 from loadCurrentCar) and errors go to getErrorHandler. fillDrivers rebuilds the drivers list
 * from the comma-separated fields of a GpsDetail.
 */
package app.popup

import app.api.ApiClient
import app.config.AppSettings
import app.di.ViewUtils
import app.gps.detail.ActionConsumer
import app.history.ToastViewModel
import app.map.MarkerStyles
import app.timer.CountdownTimer
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail
import java.util.concurrent.TimeUnit

import autodispose2.AutoDispose
import autodispose2.Scopes
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Flowable
class CarStatusPoller : ToastViewModel() {

    // Car identifier used for polling
    var currentCarId: String? = null

    var refreshing = false
    /**
     * Set once at construction; startPolling applies the same rule again, so a changed login type
     * or page size takes effect on the next start.
     */
    var intervalSeconds: Int = if (AppSession.loginType == "car") 5 else AppSettings.pageSize // 5 for car accounts, otherwise the configured value
    val timer by ViewUtils.createUnsafeLazy { CountdownTimer<Int>() }
    val countdown = CountdownTimer<GpsDetail>()
    var pollSubscription: Disposable? = null

    // latest detail from API
    var gpsDetail: GpsDetail? = null
    val drivers = mutableListOf<Driver>() // derived from gpsDetail
    val showPlate = MarkerStyles.savedMarker.showPlate // read once at creation

    companion object {
        // Pairs the "," separated phone numbers with the "," separated names
        fun fillDrivers(viewModel: CarStatusPoller, gpsDetail: GpsDetail) {
            // Cleared first, so the list ends up empty when either field is empty. Example: phones
            // "p1,p2,p3" and names "n1,n2" give (n1,p1), (n2,p2), ("",p3); names beyond the phone
            // count are dropped.
            viewModel.drivers.clear()
            val drvPhone = gpsDetail.drvPhone
            if (drvPhone.isNotEmpty() && gpsDetail.drvName.isNotEmpty()) {
                viewModel.drivers.clear()
                val tels = drvPhone.split(",")
                val names = gpsDetail.drvName.split(",")
                val nameCount = names.size
                tels.forEachIndexed { index, tel ->
                    val name = if (index + 1 > nameCount) "" else names[index]
                    viewModel.drivers.add(Driver(name, tel))
                }
            }
        }
    }

    /** Public entry: load by carId */
    fun loadByCarId(carId: String?) {
        // A null or empty id shows a toast and disposes the tick subscription, so polling stops.
        if (carId.isNullOrEmpty()) {
            showToastRes(R.string.gd_00040)
            stopPolling()
            return
        }

        @Suppress("UNCHECKED_CAST")
        val request = ApiClient.queryTeamCars(ViewUtils.apiService(), "", carId) as io.reactivex.rxjava3.core.Observable<Any>
        val converter = Scopes.completableOf(this)
        // AutoDispose ends the request when this view model's scope completes.
        request.to(AutoDispose.autoDisposable(converter)).subscribe(CarStatusPollerConsumer(this, 0), getErrorHandler())
    }

    /** Refresh the current car once */
    fun loadCurrentCar() {
        val carId = currentCarId
        if (carId.isNullOrEmpty()) {
            showToastRes(R.string.gd_00040)
            stopPolling()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val request = ApiClient.queryTeamCars(ViewUtils.apiService(), "", carId) as io.reactivex.rxjava3.core.Observable<Any>
        val converter = Scopes.completableOf(this)
        request.to(AutoDispose.autoDisposable(converter)).subscribe(CarStatusPollerConsumer(this, 1), getErrorHandler())
    }

    fun startPolling(carId: String) {
        // Disposing first keeps a single tick subscription alive when polling restarts.
        pollSubscription?.dispose()
        intervalSeconds = if (AppSession.loginType == "car") 5 else AppSettings.pageSize
        timer.start(intervalSeconds)
        // Loaded right away because Flowable.interval emits its first tick only after one second.
        loadByCarId(carId) // load immediately
        // ticks once per second
        val ticks = Flowable.interval(1L, TimeUnit.SECONDS)
        val converter = Scopes.completableOf(this)
        pollSubscription = ticks.to(AutoDispose.autoDisposable(converter)).subscribe(ActionConsumer(this, carId, 11))
    }

    fun stopPolling() {
        pollSubscription?.dispose()
    }

    /** True while the screen is paused (it restarts polling on resume). */
    var paused = true

    fun fillDrivers(gpsDetail: GpsDetail) = fillDrivers(this, gpsDetail)

    /** Reloads the current car once. */
    fun refresh() = loadCurrentCar()
}
