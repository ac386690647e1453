/*
 * View model for region selection and region statistics. On creation it loads the region list, and
 * RegionLoadCallback mode 1 keeps the regions whose shape is not "3" and calls applySelection.
 * applySelection picks the selected IDs from MMKV or defaults to the first twenty regions, then
 * requests statistics. RegionLoadCallback mode 0 appends these to searchResults and posts them.
 * debounceSearchSuspend filters that cached list. Subscriptions are disposed with this view
 * model's scope, and errors go to getErrorHandler.
 */
package app.region

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.api.ResponseMapper
import app.history.ToastViewModel
import app.di.ViewUtils.apiClient
import app.locale.Logger
import app.storage.MmkvHolder
import app.util3.combineSources
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.RegionInfo
import com.qc31.gd_gps.entity.RegionStats

import autodispose2.AutoDispose
import autodispose2.Scopes
import io.reactivex.rxjava3.core.Observable
/**
 * RegionViewModel：区域选择与区域统计 ViewModel。
 */
class RegionViewModel : ToastViewModel() {

    // 区域全量列表（仅保留 shape != "3" 的）
    val regions = ArrayList<RegionInfo>()
    // 当前已选中的区域 ID（逗号分隔）
    var selectedIds = ""
    // 统计接口返回的结果
    val searchResults = ArrayList<RegionStats>()
    // 对外暴露的结果 LiveData
    val resultsLiveData = MutableLiveData<Any?>()
    // 状态 LiveData：无区域时发布 1
    val stateLiveData = MutableLiveData<Any?>()

    init {
        regions.clear()
        val source = ApiClient.loadDefaultList(apiClient())
        val scope = Scopes.completableOf(this)
        // The region list arrives in RegionLoadCallback mode 1.
        source.to(AutoDispose.autoDisposable(scope)).subscribe(RegionLoadCallback(this, 1), getErrorHandler())
    }

    /**
     * 把区域列表与 MMKV 已缓存的选中 ID 对齐，拼装选中 ID、触发统计查询。
     */
    fun applySelection(){
        // Execution continues below after this branch, so with selectedIds still empty the null
        // post is followed by an empty list.
        if (regions.isEmpty()){
            showToastRes(R.string.NO_AREA)
            stateLiveData.postValue(1)
            resultsLiveData.postValue(null)
        } else {
            // The elvis operator also turns a null value into the empty string.
            val ids = MmkvHolder.defaultMMKV.decodeString("regionIds","") ?: ""
            if (ids.isEmpty()){
                // True means an empty selection was saved on purpose, so nothing is selected and
                // no default applies.
                if (MmkvHolder.defaultMMKV.decodeBool("isRegionSet",false)){
                    selectedIds = ""
                } else {
                    selectedIds = ""
                    // 默认选中前 20 个
                    for ((index,bean) in regions.withIndex()){
                        // Indexes 0 to 19 are the first twenty regions: with 30 regions, 20 get
                        // checked and their IDs are joined as ",a,b,…".
                        if (index <= 19){
                            // 选中
                            selectedIds = "$selectedIds,${bean.id}"
                            bean.isChecked = true
                        }
                    }
                }
            } else {
            // 与缓存比较，已选中则 check
                val lists = ids.split(",")
                // Net effect: a region ends checked exactly when its ID is in the cached list. A
                // cache of ",4,9" splits to "", "4" and "9", which checks regions 4 and 9 and
                // unchecks the rest.
                for (string in lists) {
                    for (bean in regions) {
                        if (!lists.contains(bean.id)) {
                            // 未选中
                            bean.isChecked = false
                        }
                        if (string == bean.id) {
                            // 选中
                            bean.isChecked = true
                        }
                    }
                }
                // The cached string is used as stored, including any leading comma.
                selectedIds = ids
            }
        }
        Logger.log("============$selectedIds")
        // With no IDs no request is made and an empty list is posted.
        if (selectedIds.isEmpty()){
            searchResults.clear()
            resultsLiveData.postValue(searchResults)
        } else {
            // Cleared before the request because the callback appends to this list.
            searchResults.clear()
            val client = apiClient()
            val source: Observable<HBaseBean> = client.api.getRegionCars(selectedIds)
            val mapped = combineSources(source, source).map(ResponseMapper.regionStats)
            val scope = Scopes.completableOf(this)
            mapped.to(AutoDispose.autoDisposable(scope)).subscribe(RegionLoadCallback(this, 0), getErrorHandler())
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
        if (regions.isEmpty()) {
            showToastRes(R.string.NO_AREA)
            return
        }
        // The filter is case-sensitive and posts a new list, leaving searchResults unchanged.
        resultsLiveData.postValue(searchResults.filter { it.regionName.contains(key) })
    }
}
