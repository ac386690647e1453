package app.oil.ui

import com.qc31.gd_gps.ui.main.sensor.oil.OilChartActivity

/**
 * Flag 0 gives the factory, flag 1 gives the store, and any other value gives the creation extras.
 * Each call reads the value fresh.
 */
class OilChartViewModelSource(
    private val activity: OilChartActivity,
    private val flag: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (flag) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }

    }

}
