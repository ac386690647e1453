/*
 * View model for fence selection and fence statistics. On creation it requests the fence list, and
 * PoiLoadCallback mode 1 fills pois and calls applySelection. applySelection picks the selected
 * IDs from MMKV or defaults to the first twenty fences, then requests statistics. PoiLoadCallback
 * mode 0 appends these to searchResults and posts them. debounceSearchSuspend filters that cached
 * list. Subscriptions are disposed with this view model's scope, and errors go to getErrorHandler.
 */
package app.region

import androidx.lifecycle.MutableLiveData
import app.api.ResponseMapper
import app.history.ToastViewModel
import app.di.ViewUtils.apiClient
import app.locale.Logger
import app.storage.MmkvHolder
import app.util3.combineSources
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.PoiInfo
import com.qc31.gd_gps.entity.PoiStati

import autodispose2.AutoDispose
import autodispose2.Scopes
import io.reactivex.rxjava3.core.Observable
/**
 * PoiViewModel：围栏选择与围栏统计 ViewModel。
 */
class PoiViewModel: ToastViewModel() {

    // 围栏全量列表（从服务器拉取后用于客户端筛选）
    val pois = ArrayList<PoiInfo>()
    // 当前已选中的围栏 ID（逗号分隔）
    var selectedIds = ""
    // 统计接口返回的结果
    val searchResults = ArrayList<PoiStati>()
    // 对外暴露的结果 LiveData
    val resultsLiveData = MutableLiveData<Any?>()
    // 状态 LiveData：无围栏时发布 1
    val stateLiveData = MutableLiveData<Any?>()

    init {
        pois.clear()
        val client = apiClient()
        val source: Observable<HBaseBean> = client.api.getMapPoi("1", "0")
        val mapped = combineSources(source, source).map(ResponseMapper.poiInfo)
        val scope = Scopes.completableOf(this)
        // The fence list arrives in PoiLoadCallback mode 1.
        mapped.to(AutoDispose.autoDisposable(scope)).subscribe(PoiLoadCallback(this, 1), getErrorHandler())
    }

    /**
     * 把服务器返回的 poi 列表与 MMKV 已缓存的选中 ID 进行对齐，
     * 并拼装选中 ID、触发统计查询。
     */
    fun applySelection(){
        // Execution continues below after this branch, so with selectedIds still empty the null
        // post is followed by an empty list.
        if (pois.isEmpty()){
            showToastRes(R.string.NO_AREA)
            stateLiveData.postValue(1)
            resultsLiveData.postValue(null)
        } else {
            // The elvis operator also turns a null value into the empty string.
            val ids = MmkvHolder.defaultMMKV.decodeString("PoiIds","") ?: ""
            if (ids.isEmpty()){
                // True means an empty selection was saved on purpose, so nothing is selected and
                // no default applies.
                if (MmkvHolder.defaultMMKV.decodeBool("isPoiSet",false)){
                    selectedIds = ""
                } else {
                    selectedIds = ""
                    // 默认选中前 20 个
                    for ((index,bean) in pois.withIndex()){
                        // Indexes 0 to 19 are the first twenty fences: with 25 fences, 20 get
                        // checked and their IDs are joined as ",a,b,…".
                        if (index <= 19){
                            selectedIds = "$selectedIds,${bean.id}"
                            bean.isChecked = true // 选中
                        }
                    }
                }
            } else {
            // 与缓存比较，已选中则 check
                val strs = ids.split(",")
                // Net effect: a fence ends checked exactly when its ID is in the cached list. A
                // cache of ",3,7" splits to "", "3" and "7", which checks fences 3 and 7 and
                // unchecks the rest.
                for (string in strs) {
                    for (s in pois) {
                        if (!strs.contains(s.id)) {
                            s.isChecked = false   // 未选中
                        }
                        if (string == s.id) {
                            s.isChecked = true   // 选中
                        }
                    }
                }
                // The cached string is used as stored, including any leading comma.
                selectedIds = ids
            }
        }
        Logger.log("=============$selectedIds")
        // With no IDs no request is made and an empty list is posted.
        if (selectedIds.isEmpty()){
            searchResults.clear()
            resultsLiveData.postValue(searchResults)
        } else {
            // Cleared before the request because the callback appends to this list.
            searchResults.clear()
            val client = apiClient()
            val source: Observable<HBaseBean> = client.api.getMapPoiAndCars(selectedIds)
            val mapped = combineSources(source, source).map(ResponseMapper.poiStati)
            val scope = Scopes.completableOf(this)
            mapped.to(AutoDispose.autoDisposable(scope)).subscribe(PoiLoadCallback(this, 0), getErrorHandler())
        }
    }

    /**
     * Shows the statistics whose name holds key (all of them for an empty key). Waits briefly
     * first, so quick repeated taps run as one search when the caller's scope is cancelled.
     */
    suspend fun debounceSearchSuspend(key: String) {
        // delay throws CancellationException if the calling coroutine is cancelled while waiting,
        // so no filter runs for that call.
        kotlinx.coroutines.delay(300)
        if (pois.isEmpty()) {
            showToastRes(R.string.NO_AREA)
            return
        }
        // The filter is case-sensitive and posts a new list, leaving searchResults unchanged.
        resultsLiveData.postValue(searchResults.filter { it.poiName.contains(key) })
    }
}
