/*
 * Loads vehicle locations for a team, then sorts and groups them by status on a dedicated
 * background thread and publishes the groups through locationSub. A successful fetch keeps an
 * unsorted backup in allCas and queues a sort message to UpdateHandle. The handler sorts by the
 * persisted sort key, then queues a second message that splits the sorted list into status groups
 * and emits them. Changing sortByType re-runs the same pipeline from the backup. The thread starts
 * when the view model is built and stops in onCleared.
 */
package com.qc31.gd_gps.ui.main.monitor.list

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.ArrayUtil
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.net.ServiceRepository

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The view model owns a HandlerThread, so onCleared must run to end that thread.
 */
class ListMonitorViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {


    /**检测实时车辆列表数据 是否被clear*/
    var isClear: Boolean = false
    /**
     * Stays null until initThread runs, which is why every send uses a safe call.
     */
    private var mCarsHandle: UpdateHandle? = null
    private val mCarsHandleThread by lazy { HandlerThread("mListHandleThread") }
    /**这里给不用排序的数据列表准备一个数据的备份（一份没有经过排序加工的原始数据，后面进行排序，都是以这份数据为原型进行加工）*/
    private val allCas = ArrayList<LocationEntity.ListBean>()


    /**定位车辆在线状态数据分组 start*/
    private val runCars = ArrayList<LocationEntity.ListBean>()
    private val stopCars = ArrayList<LocationEntity.ListBean>()
    private val offlineCars = ArrayList<LocationEntity.ListBean>()
    private val arrearsCars = ArrayList<LocationEntity.ListBean>()
    private val alarmCars = ArrayList<LocationEntity.ListBean>()
    private val locationCars = ArrayList<LocationEntity.ListBean>()
    private val locationSubs = ArrayList<LocationSub>()
    val locationSub: PublishSubject<List<LocationSub>> = PublishSubject.create()
    /**定位车辆在线状态数据分组 end*/

    var teamId: String = ""

    /**
     * Starts the worker at construction, so getCarsLocation and sortByType can queue messages at
     * once.
     */
    init {
        initThread()
    }

    private fun initThread() {
        mCarsHandleThread.start()
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // handler is never built without one.
        val looper = mCarsHandleThread.looper
        mCarsHandle = UpdateHandle(looper)
    }

    private fun stopThread() {
        // Pending sort or group messages are dropped before the looper quits, so none of them runs
        // after the view model is cleared.
        mCarsHandle?.removeCallbacksAndMessages(null)
        mCarsHandleThread.quit()
    }


    var sortByType: String
        get() = CacheMMKV.decodeString("sort_type", "carName")
        set(value) {
            //保存排序类型
            CacheMMKV.encode("sort_type", value)
            //更新数据
            refreshData()
        }

    /**
     * Nothing is queued before the first successful fetch, because allCas is still empty then. A
     * copy is sent so the sort never changes the backup.
     */
    private fun refreshData() {
        if (allCas.size > 0) {
            val msg = Message.obtain()
            msg.obj = ArrayList(allCas);
            msg.what = 1
            mCarsHandle?.sendMessage(msg);
        }

    }


    fun getCarsLocation() {
        // Asks for a team instead of fetching when the list was cleared, or when there are more
        // than 300 vehicles and no team is chosen. For example, carNum 301 with an empty teamId
        // shows the toast and sends no request.
        if (isClear || (Constants.carNum > 300 && teamId.isEmpty())) {
            toast(R.string.toast_choose_team)
        } else {
            toastLoading(true)
            repository.getCarLocation(teamId, "", false)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    toastLoading(false)
                    // allCas keeps the unsorted list as the source for later re-sorts; it is
                    // copied before the worker sorts it.list in place.
                    allCas.clear()
                    allCas.addAll(it.list)
                    val msg = Message.obtain()
                    msg.obj = it.list
                    msg.what = 1
                    // Only the sort request is queued here, and the handler posts the grouping
                    // step itself.
                    mCarsHandle?.sendMessage(msg);
                }, error)
        }
    }


    /**
     * Every message runs in turn on the worker looper, so the group lists below are only touched
     * on that thread.
     */
    inner class UpdateHandle(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // Stage two receives the sorted list posted by the else branch.
                    val list = msg.obj as MutableList<LocationEntity.ListBean>
                    locationSubs.clear()
                    runCars.clear()
                    stopCars.clear()
                    offlineCars.clear()
                    alarmCars.clear()
                    arrearsCars.clear()
                    locationCars.clear()
                    // Any state outside 1 to 13 falls only into the full list at index 0. For
                    // example, state "8" lands in both runCars and alarmCars.
                    list.forEach {
                        // 按状态码把车辆分到各个分组，一辆车可属于多个分组
                        when (it.state) {
                            "1" -> {
                                offlineCars.add(it)
                                locationCars.add(it)
                            }
                            "2" -> {
                                offlineCars.add(it)
                                arrearsCars.add(it)
                            }
                            "3" -> {
                                offlineCars.add(it)
                            }
                            "4" -> {
                                offlineCars.add(it)
                                alarmCars.add(it)
                            }
                            "5" -> {
                                locationCars.add(it)
                            }
                            "6" -> {
                                arrearsCars.add(it)
                            }
                            "7" -> {
                                runCars.add(it)
                            }
                            "8" -> {
                                runCars.add(it)
                                alarmCars.add(it)
                            }
                            "9", "10" -> {
                                stopCars.add(it)
                            }
                            "11",
                            "12" -> {
                                alarmCars.add(it)
                                stopCars.add(it)
                            }
                            "13" -> {
                                locationCars.add(it)
                            }
                        }
                    }
                    locationSubs.add(LocationSub(ArrayList(list)))
                    locationSubs.add(LocationSub(ArrayList(offlineCars)))
                    locationSubs.add(LocationSub(ArrayList(runCars)))
                    locationSubs.add(LocationSub(ArrayList(stopCars)))
                    locationSubs.add(LocationSub(ArrayList(alarmCars)))
                    locationSubs.add(LocationSub(ArrayList(arrearsCars)))
                    locationSubs.add(LocationSub(ArrayList(locationCars)))
                    // A separate copy of locationSubs is emitted every time, so the next
                    // grouping does not touch it. Its seven entries keep a fixed order: all,
                    // offline, run, stop, alarm, arrears, location.
                    locationSub.onNext(ArrayList(locationSubs))
                }
                else -> {
                    // Stage one handles what 1, or any nonzero value. It sorts and then re-posts
                    // with what 0 so that grouping runs next.
                    val list = msg.obj as MutableList<LocationEntity.ListBean>
                    val newList = ArrayUtil.sortBy(list, sortByType, true)
                    MLog.e("排序======= ${newList}")
                    // A new Message is obtained because the incoming one is recycled by the looper
                    // after dispatch.
                    val msg = Message.obtain()
                    msg.obj = newList;
                    msg.what = 0
                    mCarsHandle?.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Holds one group's vehicles, used as one entry of the list sent by locationSub.
     */
    data class LocationSub(
        val data: MutableList<LocationEntity.ListBean>
    )

    override fun onCleared() {
        super.onCleared()
        stopThread()
    }
}
