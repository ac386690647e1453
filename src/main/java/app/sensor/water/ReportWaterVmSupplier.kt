/*
 * Returns one ViewModel-related object from ReportWaterActivity, chosen by kind: 0 gives the
 * default factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.sensor.water

import com.qc31.gd_gps.ui.main.sensor.water.ReportWaterActivity

class ReportWaterVmSupplier(private val activity: ReportWaterActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
