/*
 * Returns the activity's default factory for kind 0, its view model store for 1, and its default
 * creation extras otherwise.
 */
package ui.repairs

import com.qc31.amap.ui.repairs.RepairsActivity

class ActivityViewModelProvider(
    private val activity: RepairsActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
