/*
 * Supplies the activity's view-model parts by index: 0 gives the default factory, 1 the store, and
 * any other index the default creation extras.
 */
package oil.electric

import com.qc31.gd_gps.ui.main.other.oil.OilElectricActivity

class OilElectricViewModelSupplier(private val activity: OilElectricActivity, private val index: Int) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
