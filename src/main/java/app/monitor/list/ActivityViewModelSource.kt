/*
 * Supplies one of the activity's view-model objects on demand, chosen by index: 0 gives the
 * default provider factory, 1 the view-model store, and any other value the default creation
 * extras.
 */
package app.monitor.list

import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorActivity

class ActivityViewModelSource(activity: ListMonitorActivity, index : Int) : () -> Any {
    private val activity : ListMonitorActivity = activity
    private val index : Int = index
    override fun invoke(): Any {
        return when(index) {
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
