/*
 * Receives the two network results of PoiViewModel, chosen by mode. Mode 0 takes fence statistics,
 * sorts them, appends them to searchResults and posts that list. Any other mode appends the fence
 * list to pois and then runs applySelection.
 */
package app.region

import app.choose.SortComparator
import app.locale.Logger
import com.qc31.gd_gps.entity.PoiInfo
import com.qc31.gd_gps.entity.PoiStati

import io.reactivex.rxjava3.functions.Consumer
/**
 * Mode 0 → 排序统计结果后追加到 searchResults，并发布到 resultsLiveData；
 * 其它 → 把围栏列表合并到 viewModel.pois 并触发 applySelection。
 */
class PoiLoadCallback(val viewModel: PoiViewModel, val mode: Int) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        when (mode) {
            0 -> {
                // An unchecked cast: a payload of another type fails with ClassCastException.
                val storesList = p1 as ArrayList<PoiStati>
                if (storesList.size > 1) storesList.sortWith(SortComparator(6))
                // Appending is safe because applySelection clears searchResults before each
                // statistics request.
                viewModel.searchResults.addAll(storesList)
                // The list posted is the view model's own mutable list, not a copy.
                viewModel.resultsLiveData.postValue(viewModel.searchResults)
            }
            else -> {
                val list = p1 as ArrayList<PoiInfo>
                Logger.log("=========================$list")
                // pois must be filled before applySelection, which reports NO_AREA when the list
                // is empty.
                viewModel.pois.addAll(list)
                viewModel.applySelection()
            }
        }
    }
}
