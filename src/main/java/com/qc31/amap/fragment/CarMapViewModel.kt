/*
 * Backs the single-car map screen. While a car is selected and the screen is shown, it polls that
 * car's location every 10 seconds and emits each result on locationSub. It fetches legend entries
 * on demand through legendSub and keeps map display preferences in MMKV. Requests and the timer
 * are tied to the ViewModel's lifetime through AutoDispose, and an empty or missing result stops
 * the timer.
 */
package com.qc31.amap.fragment

import android.annotation.SuppressLint
import autodispose2.AutoDispose
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.qc31.amap.R
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.monitor.LegendEntity
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.net.ServiceRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CarMapViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    /**
     * The current 10-second timer, kept so it can be disposed before a new one starts.
     */
    private var subscribe: Disposable? = null
    var carId: String? = null
        set(value) {
            // A non-null id restarts polling for that car unless the screen is hidden; a null id
            // or a hidden screen only stores the value and leaves any running timer alone.
            if (value != null && !isHidden) {
                stopTime()
                startTime(value)
            }
            field = value
        }
    /**
     * Most recent fix, also pushed to locationSub.
     */
    var locaEntity: LocationEntity.ListBean? = null
    val locationSub: PublishSubject<LocationEntity.ListBean> = PublishSubject.create()
    val legendSub: PublishSubject<List<LegendEntity.ListBean>?> = PublishSubject.create()

    /**
     * Read only by the carId setter, where true stops assignment from starting the timer.
     */
    var isHidden = false
    var isCarName: Boolean
        get() = CacheMMKV.decodeBoolean("car_isCarName")
        set(value) {
            CacheMMKV.encode("car_isCarName", value)
        }
    var mMapType: Int
        get() = CacheMMKV.decodeInt("car_isMapNormal", 1)
        set(value) {
            CacheMMKV.encode("car_isMapNormal", value)
        }
    var isCarTraffic: Boolean
        get() = CacheMMKV.decodeBoolean("car_isCarTraffic")
        set(value) {
            CacheMMKV.encode("car_isCarTraffic", value)
        }

    @SuppressLint("CheckResult")
    private fun getLocation(carId: String?) {
        // With no car chosen, the hint is shown and polling stops, so the toast does not repeat on
        // every tick.
        if (carId.isNullOrEmpty()) {
            toast(R.string.hint_toast_choose_car)
            stopTime()
        } else {
            repository.getCarLocation("", carId, false)
                    .to(AutoDispose.autoDisposable(this))
                    .subscribe({
                        // A car with no fix also ends polling; assigning carId again starts a new
                        // timer.
                        if (it.list.isNullOrEmpty()) {
                            toast(R.string.toast_no_location_msg)
                            stopTime()
                        } else {
                            this.locaEntity = it.list[0]
                            locationSub.onNext(locaEntity!!)
                        }
                    }, getError())
        }
    }

    /**
     * desc  :  获取图例
     */
    @SuppressLint("CheckResult")
    fun getLegend(carId: String?) {
        if (carId.isNullOrEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }
        // The loader is hidden on the success path, after either branch of the legend check.
        toastLoading(true)
        repository.getLegend(carId)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ jsonEntity ->
                    if (jsonEntity.list.isNullOrEmpty()) {
                        toast(R.string.toast_car_no_legend)
                    } else {
                        //该服务器去除状态为 6 的图例
                        if (Constants.ip == "203.0.113.44") {
                            // Keeps every entry whose stateIndex is not "6"; any other server gets
                            // the list unchanged.
                            val listBeans = jsonEntity.list.filter { bean -> bean.stateIndex != "6" }.toMutableList()
                            legendSub.onNext(listBeans)
                        } else {
                            legendSub.onNext(jsonEntity.list)
                        }
                    }
                    toastLoading(false)
                }, getError())
    }

    fun startTime(carId: String) {
        // Disposes any previous timer so only one polls at a time.
        subscribe?.dispose()
        // Fires at once, then every 10 seconds, and each tick starts its own location request.
        subscribe = Flowable.interval(0, 10, TimeUnit.SECONDS)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    getLocation(carId)
                })
    }

    fun refresh() {
        // One-off fetch for the current carId; a null id shows the choose-car hint and stops the
        // timer.
        getLocation(carId)
    }

    fun stopTime() {
        subscribe?.dispose()
    }

    /**
     * desc  : 根据多个点的经纬度，确定矩形范围
     */
    fun setBounds(vararg latLng: LatLng): LatLngBounds {
        // Grows one rectangle to include every given point; two points yield the box with them at
        // opposite corners.
        val builder = LatLngBounds.builder()
        latLng.forEach {
            builder.include(it)
        }
        return builder.build()
    }
}
