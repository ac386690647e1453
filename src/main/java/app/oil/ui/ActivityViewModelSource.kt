/*
 * A function object that returns part of the activity's ViewModel setup by type: 0 gives the
 * factory, 1 the ViewModelStore, and any other value the creation extras.
 */
package app.oil.ui

import com.qc31.gd_gps.ui.main.sensor.oil.ReportOilActivity

internal class ActivityViewModelSource(private val activity: ReportOilActivity, private val type: Int) : () -> Any {
    override fun invoke() = when (type) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
