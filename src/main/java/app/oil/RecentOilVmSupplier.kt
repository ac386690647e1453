/*
 * Returns the activity's default ViewModel factory for kind 0, its ViewModelStore for kind 1, and
 * its default creation extras for any other kind.
 */
package app.oil

import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity

class RecentOilVmSupplier(private val activity: RecentOilActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
