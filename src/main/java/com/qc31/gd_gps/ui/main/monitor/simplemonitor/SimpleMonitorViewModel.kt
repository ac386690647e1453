/*
 * Loads vehicle positions from the repository and hands each result to a private HandlerThread.
 * There, a message with what 0 sorts the list by sortByType, stores it in allCas and pushes it to
 * carsSub. A message with what 1 turns the list into a comma-joined car id string and requests
 * those cars again. The thread starts in init and quits in onCleared, and the display toggles are
 * read from CacheMMKV on creation and written back by the set methods under the same keys.
 */
package com.qc31.gd_gps.ui.main.monitor.simplemonitor

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.ArrayUtil
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.net.ServiceRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SimpleMonitorViewModel(private val repository: ServiceRepository): AutoDisposeViewModel() {
    /**
     * 是否清除实时定位
     */
    var isClear = false
    private var mCarsHandle: UpdateHandle? = null
    var teamId = ""
    /**
     * The last sorted list. It is written only inside handleMessage and read by refreshData, so a
     * new sort order can be applied to the cars already shown.
     */
    private val allCas = arrayListOf<LocationEntity.ListBean>()
    private val mCarsHandleThread by lazy { HandlerThread("mListHandleThread") }
    private val carsSub: PublishSubject<List<LocationEntity.ListBean>> by lazy { PublishSubject.create() }
    inner class UpdateHandle(looper: Looper): Handler(looper) {
        public override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // what 0 carries a fresh server list to sort and publish; what 1 carries a list whose
            // cars must be fetched again by id.
            if (msg.what == 0) {
                val mList = msg.obj as MutableList<LocationEntity.ListBean>
                val sortList = ArrayUtil.sortBy(mList, sortByType, true) as MutableList<LocationEntity.ListBean>
                allCas.clear()
                allCas.addAll(sortList)
                // onNext runs on the handler thread, so subscribers receive the list on that
                // background thread unless they switch schedulers.
                carsSub.onNext(sortList)
            } else if (msg.what == 1) {
                val mList = msg.obj as MutableList<LocationEntity.ListBean>
                handleRefresh(mList)
            }
        }
    }

    /**
     * hide() exposes only the Observable side, so callers cannot push lists into the subject.
     */
    fun carsObserver(): Observable<List<LocationEntity.ListBean>> = carsSub.hide()

    /**
     * 是否展示时间
     */
    var isTimeShow: Boolean = CacheMMKV.decodeBoolean("isTimeShowS", true)

    /**
     * 是否展示状态
     */
    var isStateShow: Boolean = CacheMMKV.decodeBoolean("isStateShowS", true)

    /**
     * 是否展示速度
     */
    var isSpeedShow: Boolean = CacheMMKV.decodeBoolean("isSpeedShowS", true)

    /**
     * 是否展示司机
     */
    var isDriverShow: Boolean = CacheMMKV.decodeBoolean("isDriverShowS", true)

    /**
     * 是否展示里程
     */
    var isMileShow: Boolean = CacheMMKV.decodeBoolean("isMileShowS", true)

    /**
     * 是否展示启停锁车锁
     */
    var isRunStopShow: Boolean = CacheMMKV.decodeBoolean("isRunStopShowS", true)

    private fun initThread() {
        // The thread must be started before its looper is read; building the handler on it keeps
        // sorting and id building off the main thread.
        mCarsHandleThread.start()
        mCarsHandle = UpdateHandle(mCarsHandleThread.looper)
    }

    private fun stopThread() {
        // Queued messages are dropped before quitting, so no pending sort or refresh runs after
        // the ViewModel is cleared.
        mCarsHandle?.removeCallbacksAndMessages(null)
        mCarsHandleThread.quit()
    }

    var sortByType: String
        get() = CacheMMKV.decodeString("sort_type", "carName")
        set(value) {
            CacheMMKV.encode("sort_type", value)
            // Changing the order re-requests the stored cars: refreshData sends allCas as what 1,
            // and the reply comes back as what 0, sorted with the new value.
            refreshData()
        }

    private fun refreshData() {
        // Before the first load there is nothing to re-sort, so nothing is sent.
        if (allCas.size > 0) {
            val message = Message.obtain()
            message.obj = allCas
            message.what = 1
            mCarsHandle?.sendMessage(message)
        }
    }

    /**
     * 发起网络请求 init
     */
    fun getCarsLocation() {
        // For example, with carNum 301 and an empty teamId, no request is made and the user is
        // asked to choose a team; at 300 or fewer the whole fleet is fetched.
        if (isClear || (Constants.carNum > 300 && teamId.isEmpty())) {
            toast(R.string.toast_choose_team)
            return
        }
        toastLoading(true)
        repository.getCarLocation(teamId, "", false)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                val message = Message.obtain()
                message.obj = it.list
                message.what = 0
                mCarsHandle?.sendMessage(message)
            },getError())
    }

    /**
     * 刷新指定车辆
     */
    private fun getLocationsByCarIds(carIds: String) {
        // An empty team id plus the id list limits the request to those cars; the reply takes the
        // same what 0 path as a full load.
        repository.getCarLocation("", carIds, false)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                val message = Message.obtain()
                message.obj = it.list
                message.what = 0
                mCarsHandle?.sendMessage(message)
            },getError())
    }

    /**
     * 界面调用方法
     */
    fun refresh(locations: List<LocationEntity.ListBean>) {
        if (locations.size <= 0) return
        val message = Message.obtain()
        message.obj = locations
        message.what = 1
        mCarsHandle?.sendMessage(message)
    }

    private val stringBuilder: StringBuilder = StringBuilder()

    private fun handleRefresh(locations: List<LocationEntity.ListBean>) {
        toastLoading(true)
        // The builder is shared across calls and used only on the handler thread, so it is reset
        // rather than reallocated.
        stringBuilder.setLength(0)//清空

        for (location in locations) {
            stringBuilder.append(location.carId).append(",")
        }
        // For example, ids 12 and 34 build "12,34," and the trailing comma is cut to give "12,34".
        // An empty list leaves the builder empty, so the loading toast opened above is closed
        // instead.
        if (stringBuilder.length > 1) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndex)
            val str = stringBuilder.toString()
            getLocationsByCarIds(str)
        } else {
            toastLoading(false)
        }
    }


    fun setTime(isShow: Boolean) {
        isTimeShow = isShow
        CacheMMKV.encode("isTimeShowS", isShow)
    }

    fun setState(isShow: Boolean) {
        isStateShow = isShow
        CacheMMKV.encode("isStateShowS", isShow)
    }

    fun setSpeed(isShow: Boolean) {
        isSpeedShow = isShow
        CacheMMKV.encode("isSpeedShowS", isShow)
    }

    fun setDriver(isShow: Boolean) {
        isDriverShow = isShow
        CacheMMKV.encode("isDriverShowS", isShow)
    }

    fun setMile(isShow: Boolean) {
        isMileShow = isShow
        CacheMMKV.encode("isMileShowS", isShow)
    }

    fun setRunStop(isShow: Boolean) {
        isRunStopShow = isShow
        CacheMMKV.encode("isRunStopShowS", isShow)
    }

    /**
     * Declared after every property, so the lazy thread and the handler field already exist when
     * the thread is started.
     */
    init {
        initThread()
    }

    override fun onCleared() {
        super.onCleared()
        stopThread()
    }

}
