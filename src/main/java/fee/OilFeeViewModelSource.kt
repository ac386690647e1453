/*
 * Returns the activity's default view-model factory for kind 0, its ViewModelStore for kind 1, or
 * its default creation extras otherwise.
 */
package fee

import com.qc31.gd_gps.ui.main.other.cost.OilFeeActivity

class OilFeeViewModelSource(
    private val activity: OilFeeActivity,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
