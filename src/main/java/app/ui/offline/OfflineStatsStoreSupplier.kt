/*
 * Supplies, by mode, the activity's default view model factory (0), its view model store (1) or
 * its default creation extras (any other mode).
 */
package app.ui.offline

import com.qc31.gd_gps.ui.main.report.offline.OfflineStatsActivity

class OfflineStatsStoreSupplier(private val activity: OfflineStatsActivity,private val mode:Int): Function0<Any> {
    override fun invoke(): Any {
        return when(mode){
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
