/*
 * Returns one of the check history activity's ViewModel parts by index: 0 gives the default
 * factory, 1 the store, and any other value the default creation extras.
 */
package app.check

import com.qc31.gd_gps.ui.main.report.check.CheckHistoryActivity

class CheckHistoryViewModelSupplier(
    private val activity: CheckHistoryActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }
            1 -> {
                activity.viewModelStore
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
