/*
 * Supplies values for TempChartActivity's ViewModel lookup: the default factory for id 0, the
 * ViewModelStore for id 1, and the default creation extras for other ids.
 */
package app.tempchart

import com.qc31.gd_gps.ui.main.sensor.tdemp.TempChartActivity

class TempChartViewModelSupplier(
    val activity: TempChartActivity,
    val id: Int
) : () -> Any {

    override fun invoke(): Any = when (id) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
