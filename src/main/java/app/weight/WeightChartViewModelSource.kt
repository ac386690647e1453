/*
 * Returns one ViewModel object of WeightChartActivity, chosen by type: 0 gives the default
 * factory, 1 the ViewModelStore, and any other value the creation extras.
 */
package app.weight

import com.qc31.gd_gps.ui.main.sensor.weight.WeightChartActivity

internal class WeightChartViewModelSource(private val activity: WeightChartActivity, private val type: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (type) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
