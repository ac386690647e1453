package app.region

import android.view.View
import app.callbacks.RegionCarsOpener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.PoiStati
import com.qc31.gd_gps.entity.RegionInfo
import com.qc31.gd_gps.entity.RegionStats
import com.qc31.gd_gps.ui.main.monitor.region.PoiCarsFragment
import com.qc31.gd_gps.ui.main.monitor.region.RegionCarsFragment

/**
 * Row taps of the region monitor lists (ActionDispatcher kinds 5, 7 and 9): kind 5 opens the cars
 * of a POI on the map, 7 the cars of a region, and 9 checks or unchecks a region in the picker.
 */
class RegionRowClickListener(val target: Any, val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            5 -> {
                val targetFragment = target as PoiCarsFragment
                val item = targetFragment.adapter.data[position] as PoiStati
                when {
                    item.carIds.isEmpty() -> targetFragment.showToast(R.string.noStatCars)
                    // As in the team list, more than 500 cars is refused and exactly 500 is
                    // allowed.
                    item.carIds.size > 500 -> targetFragment.showToast(R.string.maxStatCars)
                    else -> {
                        // requireActivity() throws if the fragment is detached, so the map only
                        // opens while it is attached.
                        targetFragment.requireActivity()
                        RegionCarsOpener(targetFragment, item, 21).dispatch()
                    }
                }
            }
            7 -> {
                val targetFragment = target as RegionCarsFragment
                val item = targetFragment.adapter.data[position] as RegionStats
                when {
                    item.carList.isEmpty() -> targetFragment.showToast(R.string.noStatCars)
                    item.carList.size > 500 -> targetFragment.showToast(R.string.maxStatCars)
                    else -> {
                        targetFragment.requireActivity()
                        RegionCarsOpener(targetFragment, item, 22).dispatch()
                    }
                }
            }
            else -> {
                val targetFragment = target as RegionSelectFragment
                val item = targetFragment.adapter.data[position] as RegionInfo
                // The checked flag on the row item is flipped, the same as in the POI search list.
                item.isChecked = !item.isChecked
                targetFragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
