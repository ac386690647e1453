/*
 * Returns the activity's default ViewModel factory for kinds 0 and 3, its ViewModelStore for kinds
 * 1 and 4, and its default creation extras for kind 2 and any other kind. Two sets of kinds
 * therefore produce the same three values.
 */
package app.region

import com.qc31.gd_gps.ui.main.monitor.region.RegionStatiActivity

class RegionStatiVmSupplier(private val activity: RegionStatiActivity, private val kind: Int) : () -> Any {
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
