package app.popup

import app.api.Apis
import app.config.AppSettings
import app.di.ViewUtils
import app.gps.detail.ActionConsumer
import app.history.ToastViewModel
import app.map.MarkerStyles
import app.timer.CountdownTimer
import com.bumptech.glide.c_2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail
import java.util.concurrent.TimeUnit

class CarStatusPoller : ToastViewModel() {

    // Car identifier used for polling
    var currentCarId: String? = null

    var refreshing = false
    /**
     * Recomputed in startPolling, so a changed AppSettings.pageSize only takes effect on the next
     * start.
     */
    var intervalSeconds: Int = if (c_2.q == "car") 5 else AppSettings.pageSize // 5 for car accounts, otherwise the configured value
    private val timer by ViewUtils.createUnsafeLazy { CountdownTimer() }
    val countdown = CountdownTimer()
    var pollSubscription: r5.b_2? = null

    // latest detail from API
    var gpsDetail: GpsDetail? = null
    val drivers = mutableListOf<Driver>() // derived from gpsDetail
    val showPlate = MarkerStyles.savedMarker.showPlate // read once at creation

    companion object {
        // Pairs the "," separated phone numbers with the "," separated names
        fun fillDrivers(viewModel: CarStatusPoller, gpsDetail: GpsDetail) {
            // Cleared first, so a detail with an empty phone or name list leaves no drivers from
            // the previous car.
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
        // An empty id shows a toast and also ends polling, so ticks stop requesting a car that
        // cannot be loaded.
        if (carId.isNullOrEmpty()) {
            showToastRes(R.string.gd_00040)
            stopPolling()
            return
        }

        val request = Apis.queryTeamCars(ViewUtils.apiService(), "", carId, 12)
        val converter = z.e_2.f(this)
        B5.a_2(request, converter.b as y5.a_2, 5).n(GpsDetailConsumer(this, 0), errorHandler())
    }

    /** Refresh the current car once */
    fun loadCurrentCar() {
        val carId = currentCarId
        if (carId.isNullOrEmpty()) {
            showToastRes(R.string.gd_00040)
            stopPolling()
            return
        }
        val request = Apis.queryTeamCars(ViewUtils.apiService(), "", carId, 12)
        val converter = z.e_2.f(this)
        B5.a_2(request, converter.b as y5.a_2, 5).n(GpsDetailConsumer(this, 1), errorHandler())
    }

    fun startPolling(carId: String) {
        // The earlier subscription is disposed first, so repeated starts never leave two tick
        // streams running.
        pollSubscription?.b()
        intervalSeconds = if (c_2.q == "car") 5 else AppSettings.pageSize
        timer.start(intervalSeconds)
        // Loads once right away; the tick stream below drives the later refreshes.
        loadByCarId(carId) // load immediately
        // ticks once per second
        val ticks = q5.b_2.a(1L, TimeUnit.SECONDS)
        val converter = z.e_2.f(this)
        pollSubscription = c1.b_2(ticks, converter.b as y5.a_2).b(ActionConsumer(this, carId, 11))
    }

    fun stopPolling() {
        pollSubscription?.b()
    }
}
