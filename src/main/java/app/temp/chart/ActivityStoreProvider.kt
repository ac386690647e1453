/*
 * Hands out the chart activity's default ViewModel factory, ViewModelStore and creation extras,
 * the three pieces a ViewModelProvider scoped to that activity needs.
 */
package app.temp.chart

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.qc31.gd_gps.ui.main.sensor.temp.TempDampChartActivity

class ActivityStoreProvider(private val activity: TempDampChartActivity) {
    fun factory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    fun store(): ViewModelStore = activity.viewModelStore
    fun extras(): CreationExtras = activity.defaultViewModelCreationExtras
}
