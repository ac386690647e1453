/*
 * Returns one view-model piece of the activity by type: 0 gives the factory, 1 the store, and any
 * other value the creation extras.
 */
package app.nordemex

import com.qc31.gd_gps.ui.main.monitor.nordemex.NordemexActivity

internal class NordemexStoreProvider(
    private val activity: NordemexActivity,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
