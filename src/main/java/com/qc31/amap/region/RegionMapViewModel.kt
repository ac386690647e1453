/*
 * Drives a region map of one car or a whole team, fetching positions from ServiceRepository and
 * publishing them through Rx subjects. A 15-second interval polls either the selected car
 * (single-car mode) or every car in carIds. Team results go as Messages to UpdateHandle on a
 * private HandlerThread, which sorts the list, rebuilds cluster items and counts cars per state
 * group one message at a time. The thread is started in init and quit in onCleared, so the handler
 * serves the whole life of the ViewModel.
 */
package com.qc31.amap.region

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import autodispose2.AutoDispose
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.qc31.amap.R
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.ArrayUtil
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.entity.monitor.LegendEntity
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.maplibrary.cluster.ClusterItem
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class RegionMapViewModel(private val repository: ServiceRepository) :
    AutoDisposeViewModel() {
    /**
     * 获取当前车辆信息
     */
    val locationSub by lazy { BehaviorSubject.create<LocationEntity.ListBean>() }

    /**
     * Last single-car fix taken from getLocation, also pushed to locationSub.
     */
    var locationEntity: LocationEntity.ListBean? = null
    val legendSub by lazy { BehaviorSubject.create<List<LegendEntity.ListBean>>() }

    val teamCarsSub by lazy { BehaviorSubject.create<List<LocationEntity.ListBean>>() }
    val clusterSub by lazy { BehaviorSubject.create<List<ClusterItem>>() }
    val boundsSub by lazy { BehaviorSubject.create<LatLngBounds>() }

    //获取车辆 状态数量
    private val carNumSub by lazy { PublishSubject.create<ArrayList<Int>>() }

    fun carNumObserver(): Observable<ArrayList<Int>> = carNumSub.hide()

    /**
     * One background thread handles sorting, cluster building and counting, so those steps never
     * run at the same time as each other.
     */
    private val mCarsHandleThread by lazy { HandlerThread("mCarsHandleThread") }
    private var mCarsHandle: UpdateHandle? = null


    var carNum = 0

    var carIds = ""

    var isOneCar = false

    private var carId = ""

    /**
     * Position of the selected car in teamCars, moved by previous and next and set by
     * nowCar(String).
     */
    private var index = 0

    /**
     * Only ever replaced by a newly sorted list in handleAllCars and never changed in place, so
     * previous and next on the caller's thread read a whole list.
     */
    @Volatile
    private var teamCars = arrayListOf<LocationEntity.ListBean>()

    /**
     * Copy of the last sorted team list, reused by TYPE_CHANGE and checked by showAllCars.
     */
    private var teamCarsCaChe = arrayListOf<LocationEntity.ListBean>()

    /**
     * When true, the next cluster rebuild also fits the map to all cars, then clears the flag, so
     * regular polls do not keep moving the camera.
     */
    private var isBounds = true

    init {
        initThread()
    }


    private fun initThread() {
        // The thread must be started before its looper exists; looper waits until the thread has
        // prepared it.
        mCarsHandleThread.start()
        val looper = mCarsHandleThread.looper
        mCarsHandle = UpdateHandle(looper)
    }


    private fun stopThread() {
        mCarsHandle?.removeCallbacksAndMessages(null)
        mCarsHandleThread.quit()
    }


    fun isCarName(): Boolean =
        CacheMMKV.decodeBoolean("region_name")

    fun setCarName(value: Boolean) {
        CacheMMKV.encode("region_name", value)
    }

    /**
     * Map type preference, 1 when nothing has been stored.
     */
    fun getMMapType(): Int =
        CacheMMKV.decodeInt(
            "region_map_normal",
            1
        )

    fun setMMapType(value: Int) {
        CacheMMKV.encode("region_map_normal", value)
    }

    fun isCarTraffic(): Boolean =
        CacheMMKV.decodeBoolean("region_traffic")

    fun setCarTraffic(value: Boolean) {
        CacheMMKV.encode("region_traffic", value)
    }


    private fun getLocation() {
        // Without a selected car the spinner shown by the timer tick is hidden here, because no
        // request will hide it.
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            toastLoading(false)
            return
        }
        repository.getCarLocation("", carId, false)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.list.isNullOrEmpty()) {
                    toast(com.qc31.amap.R.string.toast_no_location_msg)
                } else {

                    MLog.e("测试一下")
                    // Only the first entry of the response is used.
                    locationEntity = it.list[0]
                    locationSub.onNext(locationEntity!!)
                }
                toastLoading(false)
            }, this@RegionMapViewModel.getError())
    }

    fun getLegend() {
        if (carId.isEmpty()) {
            toast(R.string.toast_no_legend_car)
            return
        }
        repository.getLegend(carId)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.list.isNullOrEmpty()) {
                    toast(R.string.toast_car_no_legend)
                } else {
                    legendSub.onNext(it.list)
                }
            }, this@RegionMapViewModel.getError())
    }

    private var subscribe: Disposable? = null
    fun startTime() {
        // The first tick fires at once (zero delay), so every stopTime and startTime pair also
        // fetches straight away.
        subscribe = Flowable.interval(0, 15, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(this))
            .subscribe {
                toastLoading(true)
                if (isOneCar) {
                    getLocation()
                } else {
                    getCarsLocation()
                }
            }
    }

    fun refresh() {
        getLocation()
    }

    fun stopTime() {
        if (subscribe != null && !subscribe!!.isDisposed) subscribe!!.dispose()
    }

    private fun getCarsLocation() {
        // Sends messages 1 and 2 (TYPE_ADD_LOCATION, TYPE_CLASSIFY): positions and counts refresh,
        // but the sorted team list is left alone.
        repository.getCarLocation("", carIds, false)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.list.isNotEmpty()) {
                    var msg = Message.obtain()
                    msg.obj = it.list
                    msg.what = 1
                    mCarsHandle?.sendMessage(msg)

                    msg = Message.obtain()
                    msg.obj = it.list
                    msg.what = 2
                    mCarsHandle?.sendMessage(msg)
                }
                toastLoading(false)
            }, this@RegionMapViewModel.getError())
    }

    private fun getTeamAllCars() {
        toastLoading(true)
        // Sends messages 0 and 2 (TYPE_SORT, TYPE_CLASSIFY), giving the sorted list and state
        // counts that poll results do not rebuild.
        repository.getCarLocation("", carIds)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.list.isNotEmpty()) {
                    var msg = Message.obtain()
                    msg.obj = it.list
                    msg.what = 0
                    mCarsHandle?.sendMessage(msg)
                    msg = Message.obtain()
                    msg.obj = it.list
                    msg.what = 2
                    mCarsHandle?.sendMessage(msg)
                }
                toastLoading(false)
            }, this@RegionMapViewModel.getError())
    }

    private fun handleAllCars(cars: MutableList<LocationEntity.ListBean>) {
        // The sort goes into a new list before the cache is cleared, so calling this with
        // teamCarsCaChe itself (TYPE_CHANGE) keeps its contents.
        val sorted = arrayListOf<LocationEntity.ListBean>()
        if (isCarName()) {
            sorted.addAll(ArrayUtil.sortBy(cars, "carName", true))
        } else {
            sorted.addAll(ArrayUtil.sortBy(cars, "carPlate", true))
        }
        teamCars = sorted
        teamCarsSub.onNext(teamCars)
        teamCarsCaChe.clear()
        teamCarsCaChe.addAll(teamCars)
    }

    /**
     * Values match msg.what in UpdateHandle: 0 sort, 1 cluster, 2 count, 3 re-sort the cache.
     */
    companion object {
        const val TYPE_SORT = 0
        const val TYPE_ADD_LOCATION = TYPE_SORT + 1

        const val TYPE_CLASSIFY = TYPE_ADD_LOCATION + 1

        const val TYPE_CHANGE = TYPE_CLASSIFY + 1

    }

    fun changeNamePlate() {
        val msg = Message.obtain()
        msg.what = TYPE_CHANGE
        mCarsHandle?.sendMessage(msg)
    }

    private val clusterItems by lazy { arrayListOf<ClusterItem>() }
    /**
     * getTeamAllCars loads the sorted list once, and the restarted timer then polls at once in
     * team mode because isOneCar is now false.
     */
    fun getAllCars() {
        isBounds = true
        isOneCar = false
        getTeamAllCars()
        stopTime()
        startTime()
    }


    /**
     * Fits the current cluster positions; called from the handler thread, where clusterItems is
     * rebuilt.
     */
    fun setBounds() {
        val latLngBounds = LatLngBounds.builder()
        for (item in clusterItems) {
            latLngBounds.include(item.position)
        }
        boundsSub.onNext(latLngBounds.build())
    }

    /**
     * Builds bounds from the given points and returns them without publishing to boundsSub.
     */
    fun setBounds(vararg latLng: LatLng): LatLngBounds {
        val boundsBuilder = LatLngBounds.builder()
        latLng.forEach {
            boundsBuilder.include(it)
        }
        val bounds = boundsBuilder.build()
        return bounds
    }


    fun showAllCars() {
        if (teamCarsCaChe.isNotEmpty()) {
            isBounds = true
            isOneCar = false
            // Posted to the handler so clusterItems is read on the thread that rebuilds it, not
            // midway through a rebuild.
            mCarsHandle?.post {
                setBounds()
                clusterSub.onNext(clusterItems)
            }
        }
    }

    /**
     * Goes back one car, skipping any car for which ToolsUtil.isNoLocation is true by calling
     * itself. Example: at index 0, index drops to -1, is reset to 0 and the top-of-list toast
     * shows with carId unchanged.
     */
    fun previous() {
        isOneCar = true
        index--
        if (index < 0) {
            index = 0
            toast(R.string.toast_car_top)
        } else {
            val bean = teamCars[index]
            if (ToolsUtil.isNoLocation(bean.state)) {
                previous()
            } else {
                carId = bean.carId
                stopTime()
                startTime()
            }

        }
    }

    /**
     * Same as previous in the other direction. Example: with three cars and index 2, index becomes
     * 3, is set back to 2 and the bottom-of-list toast shows.
     */
    fun next() {
        isOneCar = true
        index++
        if (index >= teamCars.size) {
            index = teamCars.size - 1
            toast(R.string.toast_car_bottom)
        } else {
            val bean = teamCars[index]
            MLog.e("下一辆====${index}    $bean")
            if (ToolsUtil.isNoLocation(bean.state)) {
                next()
            } else {
                carId = bean.carId
                stopTime()
                startTime()
            }

        }
    }

    fun nowCar(carId: String) {
        this.carId = carId
        isOneCar = true
        // A carId not found in teamCars gives index 0.
        index = getIndexById(carId)
        stopTime()
        startTime()
    }

    fun nowCar() {
        isOneCar = true
        stopTime()
        startTime()
    }

    /**
     * Linear scan for the first matching carId, 0 if none.
     */
    private fun getIndexById(id: String): Int {
        for (i in teamCars.indices) {
            if (id == teamCars[i].carId) {
                return i
            }
        }
        return 0
    }

    /**
     * Inner class so it can use the ViewModel's lists, subjects and flags; all messages run in
     * order on mCarsHandleThread.
     */
    inner class UpdateHandle(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                TYPE_SORT -> {
                    val obj = msg.obj as MutableList<LocationEntity.ListBean>
                    handleAllCars(obj)
                }

                TYPE_ADD_LOCATION -> {
                    val obj = msg.obj as MutableList<LocationEntity.ListBean>
                    // carNum counts every car returned, including ones without a position.
                    carNum = obj.size
                    clusterItems.clear()
                    for (bean in obj) {
                        val lng = LatLng(bean.glat.toDouble(), bean.glng.toDouble())
                        clusterItems.add(
                            ClusterItem(
                                lng,
                                bean.carId,
                                bean.iconLink,
                                bean.state,
                                bean.drct,
                                bean.carName,
                                bean.carPlate,
                                bean.speed
                            )
                        )
                    }
                    MLog.e("聚合点位置======$clusterItems")
                    // The same clusterItems list object is emitted on every update.
                    clusterSub.onNext(clusterItems)
                    if (isBounds) {
                        isBounds = false
                        MLog.e("聚合=======")
                        setBounds()
                    }

                }

                TYPE_CLASSIFY -> {
                    // Counts per state group, emitted as online, driving, alarm, offline
                    var online = 0
                    // A car may count in several groups, so the four totals can add up to more
                    // than the number of cars. Example: one car with state "8" and one with "6"
                    // give online 2, trave 1, alarm 1, out 1. States not listed count nowhere.
                    var trave = 0
                    var alarm = 0
                    var out = 0
                    for (bean in msg.obj as MutableList<LocationEntity.ListBean>) {
                        when (bean.state) {
                            "2" -> out++
                            "4" -> alarm++
                            "5", "9", "10", "13" -> online++
                            "6" -> {
                                online++
                                out++
                            }
                            "7" -> {
                                online++
                                trave++
                            }
                            "8" -> {
                                online++
                                alarm++
                                trave++
                            }
                            "11", "12" -> {
                                online++
                                alarm++
                            }
                        }
                    }
                    val list = arrayListOf(online, trave, alarm, out)
                    carNumSub.onNext(list)
                }
                TYPE_CHANGE -> {
                    // Re-sorts the last team list after the name/plate preference changes, with no
                    // network request.
                    handleAllCars(teamCarsCaChe)
                }

            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // The timer is stopped first so no new poll can post work to a thread that has quit;
        // stopThread then drops pending messages before quitting.
        stopTime()
        stopThread()
    }


}
