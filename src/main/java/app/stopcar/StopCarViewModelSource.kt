/*
 * Supplies, by kind, the activity's default view-model factory, its view-model store, or its
 * default creation extras.
 */
package app.stopcar

import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity

class StopCarViewModelSource(val activity: StopCarActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
