/*
 * Receives the two network results of RegionViewModel, chosen by mode. Mode 0 takes region
 * statistics, sorts them, appends them to searchResults and posts that list. Any other mode
 * appends every region whose shape is not "3" to regions and then runs applySelection.
 */
package app.region

import app.choose.SortComparator
import com.qc31.gd_gps.entity.RegionInfo
import com.qc31.gd_gps.entity.RegionStats

import io.reactivex.rxjava3.functions.Consumer
/**
 * Mode 0 → 排序统计结果后追加到 searchResults，并发布到 resultsLiveData；
 * 其它 → 把区域列表（跳过 shape == "3"）合并到 viewModel.regions 并触发 applySelection。
 */
class RegionLoadCallback(val viewModel: RegionViewModel, val mode: Int) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        when (mode) {
            0 -> {
                // An unchecked cast: a payload of another type fails with ClassCastException.
                val storesList = p1 as ArrayList<RegionStats>
                if (storesList.size > 1) storesList.sortWith(SortComparator(7))
                // Appending is safe because applySelection clears searchResults before each
                // statistics request.
                viewModel.searchResults.addAll(storesList)
                viewModel.resultsLiveData.postValue(viewModel.searchResults)
            }
            else -> {
                val list = p1 as ArrayList<RegionInfo>
                for (bean in list) {
                    // If every region has shape "3", regions stays empty and applySelection
                    // reports NO_AREA.
                    if (bean.shape != "3")
                        viewModel.regions.add(bean)
                }
                viewModel.applySelection()
            }
        }
    }
}
