/*
 * Supplies one of the activity's view-model objects on demand. Type 0 returns the default factory,
 * type 1 the view-model store, and any other value the default creation extras.
 */
package app.care

import com.qc31.gd_gps.ui.main.home.home.CareModeActivity

class CareModeViewModelSource(
    val activity: CareModeActivity,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (this.type) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }
            1 -> {
                activity.viewModelStore
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
