/*
 * Supplies, by kind, the activity's default view model factory (0), its view model store (1), or
 * otherwise its default creation extras.
 */
package app.velrotec

import com.qc31.gd_gps.ui.main.report.speed.VelroTecActivity

class VelroTecStoreSupplier(
    private val activity: VelroTecActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
