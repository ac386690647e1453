/*
 * Returns the host activity's ViewModel store, creation extras or factory according to mode. A
 * view model built from these is scoped to the activity rather than to this fragment.
 */
package app.region

import com.qc31.gd_gps.ui.main.monitor.region.RegionCarsFragment

/**
 * RegionCarsFragment 的 ViewModel 提供回调：
 *   0 → `requireActivity().viewModelStore`
 *   1 → `requireActivity().defaultViewModelCreationExtras`
 *   其它 → `requireActivity().defaultViewModelProviderFactory`
 */
class RegionCarsStoreProvider(val fragment: RegionCarsFragment, val mode: Int) : () -> Any {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
