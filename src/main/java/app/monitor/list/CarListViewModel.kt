package app.monitor.list

import analysis.ui.ComponentFactory
import android.os.HandlerThread
import android.os.Message
import androidx.lifecycle.MutableLiveData
import app.callbacks2.ResultDispatcher
import app.zalleno.map.DispatchHandler
import app.di.ViewUtils
import app.history.ToastViewModel
import app.storage.MmkvHolder
import app.monitor.simple.MonitorSettings
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.entity.GpsDetail

import autodispose2.AutoDispose
import autodispose2.Scopes
class CarListViewModel : ToastViewModel() {

    @set:JvmName("setLoadingProperty") var loading: Boolean = false
    val carList = ArrayList<GpsDetail>()
    val historyList = ArrayList<Any>()
    val filteredList = ArrayList<Any>()
    val selectedList = ArrayList<Any>()
    val pendingList = ArrayList<Any>()
    val retryList = ArrayList<Any?>()
    val sortedList = ArrayList<GpsDetail>()
    val batchList = ArrayList<GpsDetail>()
    private val mutableResult = MutableLiveData<Any>()
    val result: MutableLiveData<Any> = mutableResult
    val filterList = ArrayList<Any>()
    var keyword: String = ""
    val workerThreadLazy = ViewUtils.createUnsafeLazy(ComponentFactory(15))
    val workerHandler: DispatchHandler?

    init {
        (workerThreadLazy.value as HandlerThread).start()
        val looper = (workerThreadLazy.value as HandlerThread).looper
        workerHandler = DispatchHandler(this, looper, 2)
    }

    override fun onCleared() {
        super.onCleared()
        // Queued callbacks and messages are dropped first, then the looper quits, so no queued
        // work runs after clearing.
        workerHandler?.removeCallbacksAndMessages(null)
        (workerThreadLazy.value as HandlerThread).quit()
    }

    fun requestList() {
        // A request is sent only if none is loading and either AppSession.carCount is at most 300 or a keyword
        // is set. Otherwise only the toast is shown.
        if (!loading && (AppSession.carCount <= 300 || this.keyword.length != 0)) {
            setLoading(true)
            val request = ViewUtils.apiService().queryTeamCarsList(this.keyword, "", false, false) as Observable<Any>
            val scope = Scopes.completableOf(this)
            val onResult = ResultDispatcher(this, 8)
            val onError = getErrorHandler()
            request.to(AutoDispose.autoDisposable(scope)).subscribe(onResult, onError)
            return
        }
        showToastRes(R.string.choose_device_type)
    }

    fun getSortType(): String {
        val mmkv = MmkvHolder.defaultMMKV
        // The default is "carPlate" when nothing is saved. A null result becomes "".
        return mmkv.decodeString("sort_type", "carPlate") ?: ""
    }

    fun setSortType(sortType: String) {
        // MmkvHolder.save takes the value first and the key second.
        MmkvHolder.save(sortType, "sort_type")
        // Message 1 is posted to the worker thread only when carList has entries. An empty list
        // posts nothing.
        if (carList.size > 0) {
            val msg = Message.obtain()
            msg.what = 1
            workerHandler?.sendMessage(msg)
        }
    }

    /** Each emission makes the list screen set up its filter panel again. */
    val mapFunction: PublishSubject<Any> = PublishSubject.create()

    fun isShowFlagOpen(flag: ShowFlag): Boolean = MmkvHolder.getBoolean(flag.key, true)

    /** Shows or hides a column; the list rows read the saved flags (MonitorSettings). */
    fun toggleShowFlag(flag: ShowFlag) {
        MmkvHolder.putBoolean(!isShowFlagOpen(flag), flag.key)
        val settings = MonitorSettings.instance
        settings.isTimeShow = isShowFlagOpen(ShowFlag.FLAG_SEVEN)
        settings.isStateShow = isShowFlagOpen(ShowFlag.FLAG_SIX)
        settings.isSpeedShow = isShowFlagOpen(ShowFlag.FLAG_FIVE)
        settings.isDriverShow = isShowFlagOpen(ShowFlag.FLAG_TWO)
        settings.isMileShow = isShowFlagOpen(ShowFlag.FLAG_THREE)
        settings.isRunStopShow = isShowFlagOpen(ShowFlag.FLAG_FOUR)
        settings.isOilShow = isShowFlagOpen(ShowFlag.FLAG_NINE)
        settings.isWaterShow = isShowFlagOpen(ShowFlag.FLAG_ELEVEN)
        settings.isTempShow = isShowFlagOpen(ShowFlag.FLAG_TEN)
        settings.isDempShow = isShowFlagOpen(ShowFlag.FLAG_ONE)
        settings.isLoadShow = isShowFlagOpen(ShowFlag.FLAG_EIGHT)
    }

    /** The panel's "choose cars": the search is cleared and the panel set up again. */
    fun goProtocolPage() {
        keyword = ""
        mapFunction.onNext(Unit)
    }

    /** The panel's "all cars": the search is cleared and every car loaded. */
    fun goHurryAdvance() {
        keyword = ""
        requestList()
    }

    /** Set while the list picks cars to add to the monitor (the drawer's add button). */
    var addMode = false

    companion object {
        const val NO_TYPE = 0
    }
}
