/*
 * Returns the activity's default view-model factory for kind 0, its view-model store for 1, and
 * its default creation extras for any other kind.
 */
package app.repair

import com.qc31.gd_gps.ui.main.other.repairmanage.RepairInfoActivity

class ViewModelSource(
    private val activity: RepairInfoActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
