/*
 * Returns the activity's default ViewModel factory for kind 0, its ViewModelStore for kind 1, and
 * its default creation extras for any other kind.
 */
package app.ui.factory

import com.qc31.gd_gps.ui.main.report.signdriver.DriversActivity

class DriversActivityViewModelProvider(
    val activity: DriversActivity,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
