/*
 * Loads the repair list, keeps the full copy, and publishes a filtered copy by plate keyword and
 * maximum range.
 */
package ui.repairs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiSchedulers
import app.api.ResponseMapper
import app.di.ViewUtils
import app.history.ToastViewModel
import app.di.ApiProvider
import com.amap.api.maps.model.LatLng
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.RepairInfo

import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
class RepairsViewModel : ToastViewModel() {
    val mutableRepairs = MutableLiveData<List<RepairInfo>>()
    val repairs: LiveData<List<RepairInfo>> = mutableRepairs
    var location: LatLng? = null
    var maxRange = Int.MAX_VALUE
    var keyword = ""
    val allRepairs = mutableListOf<RepairInfo>()

    fun loadRepairs() {
        setLoading(true)
        val source: Observable<HBaseBean> = ApiProvider.service.getRepairList()
        // Each emitted response is mapped through ResponseMapper.repairInfo before reaching the
        // subscriber.
        val mapped = ApiSchedulers.applySchedulers(source, source).map(ResponseMapper.repairInfo)
        val scope = ViewUtils.scopeOf(this)
        mapped.to(AutoDispose.autoDisposable(scope.scheduler)).subscribe({ list ->
            setLoading(false)
            allRepairs.clear()
            // The full list is replaced, not appended to, and filterRepairs then publishes the
            // filtered view.
            allRepairs.addAll(list as List<RepairInfo>)
            filterRepairs()
        }, errorConsumer)
    }

    fun filterRepairs() {
        // Upper-casing both sides makes the match case-insensitive, and an empty keyword matches
        // every plate.
        val condition2 = keyword.uppercase()
        val filtered = allRepairs.filter {
            it.plate != null && it.plate != ""
        }.filter {
            it.plate!!.uppercase().contains(condition2)
        }.filter {
            // A null range throws here, and the default maxRange of Int.MAX_VALUE lets every range
            // through.
            it.range!! <= maxRange
        }
        val filtered2 = ArrayList(filtered)
        // postValue lets this run off the main thread, and observers receive a new list, not the
        // filter result itself.
        mutableRepairs.postValue(filtered2)
    }

    fun updateMaxRange(k: Int) {
        maxRange = k
        filterRepairs()
    }
}
