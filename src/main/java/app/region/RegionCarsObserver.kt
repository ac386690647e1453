/*
 * Acts as one of two callbacks for the region statistics fragment, chosen by mode. Mode 0 loads a
 * statistics list into the adapter. Any other mode filters the view model's cached statistics by
 * the typed keyword and posts the matches to resultsLiveData.
 */
package app.region

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RegionStats
import com.qc31.gd_gps.ui.main.monitor.region.RegionCarsFragment

/**
 * RegionCarsFragment 的回调：
 *   0 → 统计结果变化时刷新列表，为空时给 adapter 设置 emptyView
 *   其它 → 搜索点击：无区域时提示 NO_AREA；否则按输入关键字过滤统计结果并发布到 resultsLiveData
 */
class RegionCarsObserver(val fragment: RegionCarsFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null list counts as empty, so the empty view is set first and the adapter
                // still gets the null.
                val it = p1 as List<RegionStats>?
                if (it.isNullOrEmpty()) {
                    fragment.adapter.value.setEmptyView(fragment.emptyView.value)
                }
                fragment.adapter.value.setList(it)
            }
            else -> {
                if (fragment.viewModel.value.regions.isEmpty()) {
                    fragment.showToast(R.string.NO_AREA)
                } else {
                    val sb = fragment.binding.input.text.toString()
                    // The match is case-sensitive and an empty input keeps every entry: "North"
                    // keeps "North Yard" but drops "north yard".
                    val fileList = fragment.viewModel.value.searchResults.filter {
                        it.regionName.contains(sb)
                    }
                    val result = fragment.viewModel.value
                    result.resultsLiveData.postValue(fileList.toList())
                }
            }
        }
    }
}
