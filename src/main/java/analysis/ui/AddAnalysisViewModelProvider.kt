/*
 * Supplies the activity's view-model factory for mode 0 and its view-model store for mode 1. Any
 * other mode gets its default creation extras.
 */
package analysis.ui

import com.qc31.gd_gps.ui.main.sensor.analysis.AddAnalysisActivity

class AddAnalysisViewModelProvider(
    private val activity: AddAnalysisActivity,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
