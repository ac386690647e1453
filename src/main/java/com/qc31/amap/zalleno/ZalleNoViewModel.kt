/*
 * Keeps the state of a vehicle map screen. It fetches a team's car list and the cars' locations
 * from ServiceRepository, polls them on a timer, and hands results to the view through
 * PublishSubjects that are exposed only as read-only Observables. Network results are posted as
 * Messages to a Handler on its own HandlerThread. That handler sorts the car list, rebuilds the
 * cluster markers and counts cars per state before emitting. Team mode polls every car's location
 * and single-car mode (isOneCar with carId) polls one car, both on the same timer; previous and
 * next step through the sorted list. Display preferences are read from CacheMMKV and written back
 * to it.
 */
package com.qc31.amap.zalleno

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
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.monitor.LegendEntity
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.entity.monitor.TeamCarsEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.maplibrary.cluster.ClusterItem

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * The unchecked-cast suppression covers the Message.obj casts in DataHandle, where the list type
 * is fixed only by the what code the sender chose.
 */
@Suppress("UNCHECKED_CAST")
class ZalleNoViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {
    //当前车辆下标
    private var index = 0

    /**
     * 全部车辆还是指定车辆
     */
    var isOneCar = false
    //查询定位的车
    private var carId = ""

    //是否根据车队移动地图
    var isBounds = true

    //    抬头
    var titleTeam = ""
    var carNum = ""

    /**
     * Holds the current polling timer from startTime. Every caller in this class runs stopTime
     * before startTime, so only one timer is kept alive.
     */
    private var subscribe: Disposable? = null

    /**
     * 刷新时间
     */
    private var refreshTime: Int = CacheMMKV.decodeInt("refresh_time", 10) //刷新时间

    /**
     * The new period is also cached. A running timer keeps its old period until startTime runs
     * again, because the interval reads refreshTime only when it is created.
     */
    fun setRefreshTime(refreshTime: Int) {
        this.refreshTime = refreshTime
        CacheMMKV.encode("refresh_time", refreshTime)
    }

    /**
     * 地图类型
     */
    var mapType: Int = CacheMMKV.decodeInt("Cars_MapType", 1)
        set(mapType) {
            field = mapType
            CacheMMKV.encode("Cars_MapType", mapType)
        }

    /**
     * 是否显示弹出框
     */
    var isShowPopup: Boolean = CacheMMKV.decodeBoolean("isShowPopup", true) //是否显示弹出框
        set(showPopup) {
            field = showPopup
            CacheMMKV.encode("isShowPopup", showPopup)
        }

    /**
     * 是否聚合
     */
    var isCluster: Boolean = CacheMMKV.decodeBoolean("isCluster", true) //是否聚合
        set(cluster) {
            field = cluster
            CacheMMKV.encode("isCluster", cluster)
        }


    /**
     * An empty teamId is what getAllCars sets before fetching. showAllCars refuses to redraw when
     * the map is cleared and this is empty.
     */
    var teamId = ""

    /**
     * Each subject is created on first use. Views subscribe through the matching observer
     * functions, which hide the subject so callers cannot push values.
     */
    private val locationSub by lazy { PublishSubject.create<LocationEntity.ListBean>() }
    private val legendSub by lazy { PublishSubject.create<List<LegendEntity.ListBean>>() }
    private val clusterSub by lazy { PublishSubject.create<List<ClusterItem>>() }
    /**
     * Marker list rebuilt on the handler thread and read by setBounds, with access synchronized on
     * the list itself. The same list object is what clusterSub emits, so subscribers hold a
     * reference that later rebuilds change.
     */
    val mClusterItems:MutableList<ClusterItem> by lazy { ArrayList<ClusterItem>() }
    private val carsSub by lazy { PublishSubject.create<List<TeamCarsEntity.CarInfoEntity>>() }

    /**
     * Sorted car list walked by previous, next and getIndexById using index. Writes and index
     * lookups synchronize on it.
     */
    private val mTeamCars by lazy { ArrayList<TeamCarsEntity.CarInfoEntity>() }
    private val boundsSub by lazy { PublishSubject.create<LatLngBounds>() }
    /**
     * Emits four counts in the order built in TYPE_CLASSIFY.
     */
    private val carNumSub by lazy { PublishSubject.create<ArrayList<Int>>() }

    fun locationObserver(): Observable<LocationEntity.ListBean> = locationSub.hide()

    fun legendObserver(): Observable<List<LegendEntity.ListBean>> = legendSub.hide()

    fun clusterObserver(): Observable<List<ClusterItem>> = clusterSub.hide()

    fun carsObserver(): Observable<List<TeamCarsEntity.CarInfoEntity>> = carsSub.hide()

    fun boundsObserver(): Observable<LatLngBounds> = boundsSub.hide()

    fun carNumObserver(): Observable<ArrayList<Int>> = carNumSub.hide()


    /***************************************************地图**********************************************************************/
    /**
     * 清空数据
     */
    var isClear = false
    /**
     * Worker thread started in init. Its looper backs mCarsHandle, so sorting and marker building
     * run off the caller's thread.
     */
    private val mCarsHandleThread by lazy { HandlerThread("mCarsHandleThread") }
    /**
     * 按车辆名称排序
     */
    var isCarName: Boolean = CacheMMKV.decodeBoolean("Cars_isCarName")
        set(carName) {
            field = carName
            CacheMMKV.encode("Cars_isCarName", carName)
        }

    /****
     * 是否开启路况
     */
    var isTraffic: Boolean = CacheMMKV.decodeBoolean("Cars_isTraffic")
        set(traffic) {
            field = traffic
            CacheMMKV.encode("Cars_isTraffic", traffic)
        }

    private var mCarsHandle: DataHandle? = null

    /**
     * Message what codes routed by DataHandle.handleMessage. TYPE_SORT_ALL carries the team car
     * list and the other two carry the location list.
     */
    companion object {
        //        分类标志常量
        const val TYPE_SORT_ALL = 0
        const val TYPE_CLUSTER_LOCATION = 1
        const val TYPE_CLASSIFY = 2
    }

    var location: LocationEntity.ListBean? = null

    /**
     * Restores the title and count texts saved in onCleared. The thread must be started before the
     * Handler is created, because its looper exists only after start.
     */
    init {
        titleTeam =  CacheMMKV.decodeString("Map_Title")
        carNum =  CacheMMKV.decodeString("Map_num")
        mCarsHandleThread.start()
        mCarsHandle = DataHandle(mCarsHandleThread.looper)
    }

    /**
     * Queued messages are dropped first so no pending sort or marker work runs, then the looper
     * quits.
     */
    private fun stopHandle() {
        mCarsHandle?.removeCallbacksAndMessages(null)
        mCarsHandleThread.quit()
    }

    /**
     * Builds bounds around every current marker and publishes them on boundsSub. It is called from
     * the handler thread after the first location batch and from refreshLocation.
     */
    fun setBounds() {
        val bounds = LatLngBounds.builder()
        synchronized(mClusterItems) {
            mClusterItems.forEach {
                bounds.include(it.position)
            }
        }
        bounds.build()?.let { boundsSub.onNext(it) }
    }

    /**
     * Returns bounds around the given points without publishing anything.
     */
    fun setBounds(vararg latLng: LatLng):LatLngBounds{
         val bounds = LatLngBounds.builder()
         latLng.forEach { bounds.include(it) }
         return bounds.build()
    }

    /**
     * 显示所有车辆并聚到一起
     */
    fun showAllCars() {
        // When the map has been cleared and no team is chosen, the user is asked to pick a team
        // instead of the map being redrawn.
        if (isClear && teamId.isEmpty()) {//清空地图，去选车
            toast(R.string.toast_choose_team)
            return
        }
        refreshLocation()
    }


    /**
     * 获取全部车辆
     */
    fun getAllCars() {
        // Switches to team mode with an empty team id and re-arms the one-time camera fit. It then
        // restarts the timer, whose first tick fires at once.
        stopTime()
        isOneCar = false
        isBounds = true
        this.teamId = ""
        getCarsByTeamId()
        startTime()
    }


    /**
     * 获取当前车队车辆
     */
    fun getTeamCars() {
        // Same as getAllCars, but keeps the current teamId.
        stopTime()
        isOneCar = false
        isBounds = true
        getCarsByTeamId()
        startTime()
    }

    /**
     * 刷新地图车辆位置
     */

    private fun refreshLocation() {
        // Re-emits the existing markers without a network call and refits the camera.
        clusterSub.onNext(mClusterItems)
        setBounds()
    }

    /**
     * 获取当前车队所有车辆
     */
    fun getCarsByTeamId() {
        // The loading toast is hidden on success and the car list is handed to the worker thread
        // for sorting. An empty list leaves mTeamCars unchanged.
        MLog.e("刷新定位信息====￥  $teamId")
        toastLoading(true)
        repository.getTeamAllCars(teamId)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                toastLoading(false)
                if (it.list.isNotEmpty()) {
                    val message = Message.obtain()
                    message.obj = it.list
                    message.what = TYPE_SORT_ALL
                    mCarsHandle?.sendMessage(message)
                }
            }, getError())
    }

    /**
     * The same location list is posted twice, once to rebuild markers and once to count states.
     * Both run in order on the single handler thread.
     */
    private fun getLocationsByTeamId() {
        repository.getCarLocation(teamId, "")
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.list.isNotEmpty()) {
                    val message = Message.obtain()
                    message.obj = it.list
                    message.what = TYPE_CLUSTER_LOCATION
                    mCarsHandle?.sendMessage(message)

                    val msg = Message.obtain()
                    msg.obj = it.list
                    msg.what = TYPE_CLASSIFY

                    mCarsHandle?.sendMessage(msg)
                }
                else {
                    // With no locations, four zero counts are published so the view shows empty
                    // totals.
                    val list = ArrayList<Int>()
                    list.add(0)
                    list.add(0)
                    list.add(0)
                    list.add(0)
                    carNumSub.onNext(list)
                }
                toastLoading(false)
            }, getError())
    }

    /**
     * 根据车辆id获取车辆定位信息
     */
    fun getLocationByCarId() {
        if (carId.isEmpty()) {//未选中车辆
            toast(R.string.hint_toast_choose_car)
            return
        }
        // Queries by car id only. An empty or null result clears location and shows a toast;
        // otherwise the first entry becomes location and is emitted.
        repository.getCarLocation("", carId, false)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.list.isNullOrEmpty())
                {
                    toast(R.string.toast_no_location_msg)
                    location = null
                }else {
                    location = it.list[0]
                    locationSub.onNext(it.list[0])
                }
                toastLoading(false)
            }, getError())
    }

    /**
     *获取图例
     */
     fun getLegendByCarId() {
        if (carId.isEmpty()) {
            toast(R.string.toast_no_legend_car)
            return
        }
        repository.getLegend(carId)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (isHasListData(it.list)) return@Consumer
                // For this one server address, legend entries whose stateIndex is "6" are dropped
                // before emitting. For any other server the full list is sent.
                if (Constants.ip == "203.0.113.44") {
                    val mLegends = ArrayList<LegendEntity.ListBean>()
                    for (il in it.list) {
                        if ("6" != il.stateIndex)
                            mLegends.add(il)
                    }
                    legendSub.onNext(mLegends)
                } else {
                    legendSub.onNext(it.list)
                }
            }, getError())
    }

    /****
     * 开始计时
     */
    fun startTime() {
        // The initial delay is 0, so the first poll runs immediately and then every refreshTime
        // seconds. Each tick checks isOneCar at that moment, so switching modes takes effect on
        // the next tick. While isClear is set, ticks only show a toast.
        subscribe = Flowable.interval(0, refreshTime.toLong(), TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (isClear) {
                    toast(R.string.hint_toast_choose_car)
                    return@Consumer
                }
                if (isOneCar) getLocationByCarId()
                else getLocationsByTeamId()
            })
    }

    /***
     * 停止计时刷新
     */
    fun stopTime() {
        // Works when no timer exists, and subscribe is null afterwards in every case.
        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe?.dispose()
        }
        subscribe = null
    }


    /**
     * 上一辆
     */
    fun previous() {
        // Steps back through mTeamCars. At the top, index is pinned to 0 and the function returns
        // with a toast, leaving the timer as it was. Cars flagged by ToolsUtil.isNoLocation are
        // skipped by calling previous again: with [A, B (no location), C] and index 2, one call
        // lands on A at index 0.
        isOneCar = true
        val tCarInfo = synchronized(mTeamCars) {
            index--
            if (index < 0) {
                index = 0
                toast(R.string.toast_car_top)
                return
            }
            mTeamCars[index]
        }
        if (ToolsUtil.isNoLocation(tCarInfo.state))
            previous()
        else {
            carId = tCarInfo.carId
            stopTime()
            startTime()
        }
    }

    /**
     * 下一辆
     */
    fun next() {
        // Mirror of previous. It moves forward, skips cars without a location, and past the end
        // keeps index on the last car with a toast.
        isOneCar = true
        val tCarInfo = synchronized(mTeamCars) {
            index++
            if (index >= mTeamCars.size) {
                index = mTeamCars.size - 1
                toast(R.string.toast_car_bottom)
                return
            }
            mTeamCars[index]
        }
        MLog.e("下一辆====$index    $tCarInfo")
        if (ToolsUtil.isNoLocation(tCarInfo.state))
            next()
        else {
            carId = tCarInfo.carId
            stopTime()
            startTime()
        }
    }


    /**
     * 当前车辆
     */

    fun nowCar(carId: String) {
        // Selects a car by id and sets index to its position in mTeamCars, or 0 if it is absent.
        // It then restarts polling in single-car mode.
        stopTime()
        this.carId = carId
        isOneCar = true
        index = getIndexById(carId)
        startTime()
    }


    /**
     * Restarts single-car polling for the car already held in carId.
     */
    fun nowCar() {
        isOneCar = true
        stopTime()
        startTime()
    }



    /**
     * Linear search. The return inside the inline forEachIndexed exits getIndexById directly and
     * releases the lock. The result is 0 when the id is absent or the list is empty.
     */
    private fun getIndexById(carId: String):Int {
        synchronized(mTeamCars) {
            mTeamCars.forEachIndexed { index, carInfo ->
                if (carId == carInfo.carId) return index
            }
        }
        return 0
    }

    fun refresh() {
        getLocationByCarId()
    }

    /**
     * Stops the worker thread and the timer, then saves the title and count texts for the next
     * init.
     */
    override fun onCleared() {
        super.onCleared()
        stopHandle()
        stopTime()
        CacheMMKV.encode("Map_Title", titleTeam)
        CacheMMKV.encode("Map_num", carNum)

    }

    /**
     * Declared as an inner class so it can reach the ViewModel's lists, flags and subjects. It
     * runs on mCarsHandleThread's looper, so every emission from here comes from that background
     * thread.
     */
    inner class DataHandle(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                TYPE_SORT_ALL -> {
                    handleTeamCars(msg.obj as MutableList<TeamCarsEntity.CarInfoEntity>)
                }
                /* 根据车队ID获取当前车队所有车辆位置成功 */
                TYPE_CLUSTER_LOCATION -> {
                    handLocation(msg.obj as MutableList<LocationEntity.ListBean>)
                    // isBounds lets the camera fit only on the first location batch after
                    // getAllCars or getTeamCars. Later polls leave the user's view alone.
                    if (isBounds) {
                        isBounds = false
                        setBounds()
                    }
                }
                /* 根据车队ID获取当前车队所有车辆状态数量 */
                TYPE_CLASSIFY -> {
                    // Each location adds to one or more counters by state code, and codes not
                    // listed count nowhere. Example: states "8" and "2" give online 1, network 1,
                    // not ignited 1, unencrypted 1.
                    var trueNum = 0// 在线数据
                    var noOneNum = 0// 未点火
                    var noNumber = 0// 未加密
                    var errorNum = 0// 网络问题
                    val mList = msg.obj as MutableList<LocationEntity.ListBean>
                    for (infoBean in mList) {
                        val state = infoBean.state
                        when (state) {
                            "5", "9", "10", "13" -> {
                                trueNum++ //在线车辆
                            }
                            "2" -> {
                                noNumber++ //未加密
                            }
                            "4" -> {
                                noOneNum++ //未点火车辆
                            }
                            "6" -> {
                                noNumber++ //未加密
                                trueNum++ //在线车辆
                            }
                            "7" -> {
                                errorNum++ //网络问题车辆
                                trueNum++ //在线车辆
                            }
                            "8" -> {
                                noOneNum++ //未点火车辆
                                errorNum++ //网络问题车辆
                                trueNum++ //在线车辆
                            }
                            "11", "12" ->{
                                trueNum++ //在线车辆
                                noOneNum++ //未点火车辆
                            }

                        }
                    }
                    // The list order is online, network problem, not ignited, unencrypted; the
                    // view reads the counts by position.
                    val list = ArrayList<Int>()
                    list.add(trueNum)
                    list.add(errorNum)
                    list.add(noOneNum)
                    list.add(noNumber)
                    carNumSub.onNext(list)
                }
            }
        }

        /**
         * 处理车队所有车辆
         */
        private fun handleTeamCars(teamCars: List<TeamCarsEntity.CarInfoEntity>) {
            // Sorts by carName or by carPlate depending on isCarName. The result replaces
            // mTeamCars under its lock and that same list object is emitted. index is not reset,
            // so previous and next continue from the old position in the new order.
            val sortData =  if (isCarName) ArrayUtil.sortBy(teamCars, "carName", true)
                            else ArrayUtil.sortBy(teamCars, "carPlate", true)
            synchronized(mTeamCars) {
                mTeamCars.clear()
                mTeamCars.addAll(sortData)
            }
            carsSub.onNext(mTeamCars)
        }

        /**
         * 添加车辆图标
         */
        private fun handLocation(locations: List<LocationEntity.ListBean>) {
            // Markers are cleared and refilled under the lock, so setBounds never sees a
            // half-built list. The list is emitted after the lock is released.
            synchronized(mClusterItems) {
                mClusterItems.clear()

                for (bean in locations){
                    mClusterItems.add(
                        ClusterItem(
                        LatLng(bean.glat.toDouble(), bean.glng.toDouble()),
                        bean.carId,bean.iconLink,bean.state,bean.drct, bean.carName,
                        bean.carPlate,bean.speed))
                }
            }
            clusterSub.onNext(mClusterItems)

        }
    }
}
