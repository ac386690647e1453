/*
 * Returns one of the activity's view model pieces by action code: 0 gives the default provider
 * factory, 1 the view model store, and any other code the default creation extras.
 */
package analysis.ui

import com.qc31.gd_gps.ui.main.sensor.analysis.FuelAnalysisActivity

class FuelViewModelStoreProvider(
    private val activity: FuelAnalysisActivity,
    private val action: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (action) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
