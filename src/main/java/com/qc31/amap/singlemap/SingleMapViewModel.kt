/*
 * Polls one vehicle's latest position and stores single-map display preferences. startTime starts
 * a ten-second interval, and each tick calls getLocation. refresh runs one lookup, and stopTime
 * cancels the interval. When no car is chosen or no position comes back, polling stops and
 * startLive is posted true. Each position found is kept in locaEntity and emitted on locationSub.
 */
package com.qc31.amap.singlemap

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.qc31.amap.R
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.net.ServiceRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SingleMapViewModel(private val repository: ServiceRepository) :
        AutoDisposeViewModel() {

    /**
     * 最新的车辆定位
     */
    val locationSub  = PublishSubject.create<LocationEntity.ListBean>()
    /**
     * Posted true each time polling stops because no car is chosen or no position came back.
     */
    val startLive = MutableLiveData<Boolean>()
    /**
     * Must be set before startTime or refresh; if it is null or empty, the first lookup stops
     * polling.
     */
    var carId:String?=null
    var locaEntity: LocationEntity.ListBean? = null

    /**
     * Handle of the running interval; startTime replaces it, and stopTime or an empty result
     * disposes it.
     */
    private var subscribe:Disposable?=null
    private fun getLocation() {

        if (carId.isNullOrEmpty()){
            toast(R.string.hint_toast_choose_car)
            startLive.postValue(true)
            subscribe?.dispose()
            toastLoading(false)
        }else{

            repository.getCarLocation("", carId!!,false)
                .to(AutoDispose.autoDisposable<LocationEntity>(this))
                .subscribe(Consumer {

                    // A null or empty list ends polling as a missing car does; otherwise only the
                    // first entry is used.
                    if (it.list.isNullOrEmpty()){
                        toast(R.string.toast_no_location_other)
                        startLive.postValue(true)
                        subscribe?.dispose()
                    }else{
                        //获取车辆定位信息
                        locaEntity = it.list[0]
                        locationSub.onNext(locaEntity!!)
                    }

                    toastLoading(false)
                },error)
        }
    }

    fun startTime() {
        toastLoading(true)
        // Disposing first keeps at most one interval alive when startTime is called again.
        subscribe?.dispose()
        // An initial delay of 0 makes the first lookup run at once, then every 10 seconds.
        subscribe = Flowable.interval(0, 10, TimeUnit.SECONDS)
                .to(AutoDispose.autoDisposable<Long>(this))
                .subscribe(Consumer {
                    getLocation()
                })
    }
    fun refresh(){
        getLocation()
    }

    /**
     * Kept in CacheMMKV, so the value outlasts this ViewModel.
     */
    var isCarTraffic: Boolean
        get() = CacheMMKV.decodeBoolean("single_isTraffic")
        set(carTraffic) = CacheMMKV.encode("single_isTraffic", carTraffic)

    var isCarName: Boolean
        get() = CacheMMKV.decodeBoolean("single_isCarName")
        set(carName) = CacheMMKV.encode("single_isCarName", carName)

    fun stopTime() {
        subscribe?.dispose()
    }

    /**
     * Reads as 1 when nothing has been stored yet.
     */
    var mMapType: Int
        //获取地图类型
        get() = CacheMMKV.decodeInt("single_isMapNormal", 1)
        //设置地图类型
        set(isMapNormal) = CacheMMKV.encode("single_isMapNormal", isMapNormal)

}
