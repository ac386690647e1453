package app.carinfo

import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity

// Supplies the activity's view model factory (0), store (1) or creation extras (other)
class CarInfoActivityProvider(
    private val activity: CarInfoActivity,
    private val index: Int
) : () -> Any {
    /**
     * The order differs from the fragment providers. Here 0 is the factory and 1 the store, so
     * call sites must use these indexes.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
