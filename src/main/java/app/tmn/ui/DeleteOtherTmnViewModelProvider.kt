/*
 * Returns one part of the activity's view-model setup by kind: 0 the default factory, 1 the store,
 * any other value the creation extras.
 */
package app.tmn.ui

import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteOtherTmnActivity

class DeleteOtherTmnViewModelProvider(
    private val activity: DeleteOtherTmnActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
