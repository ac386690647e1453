/*
 * Returns, by kind, the activity's default view model factory for kinds 0 and 3, its view model
 * store for kinds 1 and 4, or its default creation extras for kind 2 and any other kind.
 */
package app.region.map

import com.qc31.amap.ui.region.RegionMapActivity

internal class ViewModelSupplier(
    private val activity: RegionMapActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
