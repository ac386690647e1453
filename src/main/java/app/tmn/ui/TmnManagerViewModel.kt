/*
 * Holds the terminal-manager screen's query state and runs its terminal searches. The screen sets
 * mode plus teamId, carId or inputValue, then calls submit. submit either loads a team's whole
 * list or calls updateField for a like-search on one field. Results come back through
 * TmnViewModelConsumer, which caches them in tmnList and calls showTerminals to filter by status
 * and post both the list and the status line. loadData maps the list screen's search type and text
 * onto mode before submitting.
 */
package app.tmn.ui

import app.util2.DictionaryCache
import app.api.EntityMapper2
import app.api.ResponseMapper2
import app.di.ViewUtils
import app.history.ToastViewModel
import app.util2.AppUtils
import app.rx.ScopedObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.util3.combineSources
import java.util.ArrayList
import com.blankj.utilcode.util.StringUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager

import androidx.lifecycle.MutableLiveData
/**
 * 终端管理ViewModel
 */
class TmnManagerViewModel : ToastViewModel() {

    /**
     * 查询模式
     *
     * 0：按车队
     * 1：车辆
     * 2：终端密钥
     * 3：SIM卡
     * 4：终端号
     */
    var mode: Int = 0

    private var isLoading = false

    /**
     * Only updateField stores its subscription here, so each new field search cancels the previous
     * one. Team-mode loads from submit are not kept here.
     */
    var pendingRequest: Disposable? = null


    /**
     * The JvmName annotations rename the property accessors so the explicit getTeamId and
     * setTeamId functions below do not clash on the JVM.
     */
    @get:JvmName("getTeamIdProperty") @set:JvmName("setTeamIdProperty") var teamId = ""

    @get:JvmName("getCarIdProperty") @set:JvmName("setCarIdProperty") var carId = ""

    @get:JvmName("getTeamNameProperty") @set:JvmName("setTeamNameProperty") var teamName = ""

    /**
     * tmnListData receives the status-filtered list, searchData receives raw search results, and
     * statusData receives the outcome of bind or unbind calls.
     */
    @get:JvmName("getTmnListDataProperty") val tmnListData: MutableLiveData<ArrayList<Any?>> = MutableLiveData()
    @get:JvmName("getSearchDataProperty") val searchData: MutableLiveData<ArrayList<Any?>> = MutableLiveData()
    @get:JvmName("getStatusDataProperty") val statusData: MutableLiveData<Boolean> = MutableLiveData()

    fun getTeamId(): String { return teamId }
    fun setTeamId(value: String) { teamId = value }

    fun getCarId(): String { return carId }
    fun setCarId(value: String) { carId = value }

    fun getTeamName(): String { return teamName }
    fun setTeamName(value: String) { teamName = value }

    fun getTmnListData(): MutableLiveData<ArrayList<Any?>> { return tmnListData }

    /**
     * Cache of the last unfiltered result, refilled in place by the consumer on each team or field
     * load.
     */
    @get:JvmName("getTmnListProperty") val tmnList: ArrayList<Any?> = ArrayList()

    fun getTmnList(): ArrayList<Any?> { return tmnList }

    fun getSearchData(): MutableLiveData<ArrayList<Any?>> { return searchData }

    fun getStatusData(): MutableLiveData<Boolean> { return statusData }

    /**
     * 终端号/SIM卡/密钥
     */
    var inputValue: String = ""

    /**
     * Cache of the last car search, refilled in place by consumer kind 2 before carListData posts
     * it.
     */
    private val carList: ArrayList<Any?> = ArrayList()

    fun getCarList(): ArrayList<Any?> { return carList }

    private val carListData: MutableLiveData<ArrayList<Any?>> = MutableLiveData()

    fun getCarListData(): MutableLiveData<ArrayList<Any?>> { return carListData }

    override fun onCleared() {
        super.onCleared()
        // Disposing the last field search stops its callbacks from reaching a cleared view model.
        // The shared stop list in DictionaryCache is also emptied and dropped.
        pendingRequest?.dispose()
        pendingRequest = null
        DictionaryCache.stopList?.clear()
        DictionaryCache.stopList = null
    }

    /**
     * 按字段查询终端，取消上一次未完成的查询
     */
    fun updateField(field: String, value: String) {
        if (field == "carId") {
            // Only a car search shows loading; key, SIM and terminal-number searches run without
            // it.
            setLoading(true)
        }
        pendingRequest?.dispose()
        val request = ViewUtils.apiRepository().api.likeTmn(field, value)

        // Both sources are the same request. The mapped list goes to consumer kind 4, and errors
        // go to the base error handler.
        pendingRequest = ScopedObservable(combineSources(request, request).map(ResponseMapper2.TMN_MANAGER) as Observable<Any>,
            AppUtils.wrapProvider(this).getTarget(),
            5).subscribe(
            TmnViewModelConsumer(this, 4),
            getErrorHandler()
        )
    }

    /**
     * 按当前模式刷新终端列表
     */
    fun submit() {
        // In modes 1 to 4, empty input sends nothing. Mode 1 returns at once, while modes 2 to 4
        // fall out of the when, which has the same effect. A mode outside 0 to 4 does nothing.
        val mode = this.mode
        when (mode) {
            1 -> {
                if (isInputValid()) {
                    updateField("carId", carId)
                }
                return
            }
            2 -> {
                if (isInputValid()) {
                    updateField("tmnKey", inputValue)
                    return
                }
            }
            3 -> {
                if (isInputValid()) {
                    updateField("simCard", inputValue)
                    return
                }
            }
            4 -> {
                if (isInputValid()) {
                    updateField("tmnNo", inputValue)
                    return
                }
            }
            0 -> {
                setLoading(true)
                // Loads every terminal of teamId, even when teamId is empty; the result goes to
                // consumer kind 3.
                val list = ViewUtils.apiRepository().api.getTmnListByTeam(teamId)

                ScopedObservable(combineSources(list, list).map(ResponseMapper2.TMN_MANAGER) as Observable<Any>,
                    AppUtils.wrapProvider(this).getTarget(),
                    5).subscribe(
                    TmnViewModelConsumer(this, 3),
                    getErrorHandler()
                )
                return
            }
        }
    }

    /**
     * 检查输入
     *
     * @return 输入不为空时，返回true
     */
    fun isInputValid(): Boolean {
        // Mode 1 checks carId, modes 2 to 4 check inputValue, and mode 0 or any other mode always
        // counts as valid.
        val mode = this.mode
        if (mode == 1) {
            if (carId.length == 0) {
                return false
            }
        } else if (mode == 2) {
            if (inputValue.length == 0) {
                return false
            }
        } else if (mode == 3) {
            if (inputValue.length == 0) {
                return false
            }
        } else if (mode == 4 && inputValue.length == 0) {
            return false
        }
        return true
    }

    /** The list screen's picked status (-1: none), search field code (typeTitles index + 1, the label starts on auth) and search text. */
    var tmnStatus = -1
    var searchType = 1
    var searchCondition = ""

    /** The list screen's search field code, for its hint, and its status line (the picked status and how many terminals have it). */
    val searchTypeData: MutableLiveData<Int> = MutableLiveData()
    val statusText: MutableLiveData<String?> = MutableLiveData()

    /** Reloads the list screen: the whole list, or the terminals whose picked field holds searchCondition (auth: key, sim: SIM, keyword and bind plate: car), of the picked status. */
    fun loadData(more: Boolean) {
        // Publishes the search type for the hint, then copies the text into both inputValue and
        // carId so whichever mode is chosen finds it.
        searchTypeData.value = searchType
        inputValue = searchCondition
        carId = searchCondition
        // Empty text loads the whole team. Otherwise type 1 searches by key, 3 by SIM, 4 and 5 by
        // car, and any other type by terminal number. For example, type 3 with "138" gives mode 3
        // and then updateField("simCard", "138").
        mode = if (searchCondition.isEmpty()) 0 else when (searchType) { 1 -> 2; 3 -> 3; 4, 5 -> 1; else -> 4 }
        submit()
    }

    /** Posts the terminals of the picked status (tmnStatus 1 to 4; any other value keeps all) and the status line. */
    fun showTerminals(list: ArrayList<Any?>) {
        // Rows that are not TmnManager never match a status filter. For example, tmnStatus 3 with
        // five terminals, two of them in status 3, posts those two and the on-line label followed
        // by ": 2".
        val shown = if (tmnStatus in 1..4) list.filterTo(ArrayList()) { (it as? TmnManager)?.tmnStatus == tmnStatus } else list
        val title = when (tmnStatus) {
            1 -> R.string.text_tmn_status_sleep
            2 -> R.string.text_off_line
            3 -> R.string.text_tmn_status_on_line
            4 -> R.string.text_tmn_manager_unactive
            else -> R.string.text_tmn_manager_task_status_all
        }
        // postValue allows this to be called off the main thread. The count is taken from the
        // filtered list, not the full one.
        statusText.postValue("${StringUtils.getString(title)}: ${shown.size}")
        tmnListData.postValue(shown)
    }
}
