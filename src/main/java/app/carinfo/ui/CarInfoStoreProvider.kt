package app.carinfo.ui

import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivity

/** Supplies the view model factory, store or creation extras of [OnlyCarInfoActivity], selected by [index]. */
class CarInfoStoreProvider(private val activity: OnlyCarInfoActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {

        // 0 gives the factory, 1 the store, anything else the creation extras; each is read from
        // the activity when invoked.
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
