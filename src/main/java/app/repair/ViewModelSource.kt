package app.repair

import com.qc31.gd_gps.ui.main.other.repairmanage.RepairInfoActivity

/**
 * kind 0 returns the factory, 1 the store, and any other kind the creation extras.
 */
class ViewModelSource(
    private val activity: RepairInfoActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val rawValue = activity
        return when (kind) {
            0 -> rawValue.defaultViewModelProviderFactory
            1 -> rawValue.viewModelStore
            else -> rawValue.defaultViewModelCreationExtras
        }
    }
}
