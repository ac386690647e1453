/*
 * Returns one of three view-model sources of the activity, chosen by type: 0 and 3 give the
 * default provider factory, 1 and 4 the view-model store, any other value the default creation
 * extras.
 */
package app.vehicle

import com.qc31.amap.ui.mode.CarsModeActivity

class ActivityViewModelSupplier(
    val activity: CarsModeActivity,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when(type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
