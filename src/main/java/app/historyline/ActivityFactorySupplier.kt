/*
 * Maps an integer kind to one of the activity's view-model values: 0 gives the default provider
 * factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.historyline

import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity

class ActivityFactorySupplier(val activity: HistoryLineActivity, val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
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
