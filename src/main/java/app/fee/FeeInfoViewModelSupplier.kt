/*
 * Returns a ViewModel part of the fee info activity by index: 0 gives the default factory, 1 the
 * store, and any other value the default creation extras.
 */
package app.fee

import com.qc31.gd_gps.ui.main.report.fee.FeeInfoActivity

class FeeInfoViewModelSupplier(
    private val activity: FeeInfoActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val b = activity
                b.defaultViewModelProviderFactory
            }
            1 -> {
                val b = activity
                b.viewModelStore
            }
            else -> {
                val b = activity
                b.defaultViewModelCreationExtras
            }
        }
    }
}
