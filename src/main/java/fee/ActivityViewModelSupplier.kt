/*
 * Hands a FeeAddActivity's default view-model factory, view-model store or default creation extras
 * to code that takes a no-argument function, picked by the type code fixed at construction.
 */
package fee

import com.qc31.gd_gps.ui.main.other.cost.FeeAddActivity

class ActivityViewModelSupplier(
    private val activity: FeeAddActivity,
    private val type: Int
) :
    kotlin.jvm.functions.Function0<Any> {
    // 0: factory, 1: store, else: creation extras
    operator override fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
