/*
 * Supplies one of the activity's view-model pieces by switchId: 0 or 3 the default factory, 1 or 4
 * the store, any other id the creation extras.
 */
package ui.caruser

import com.qc31.amap.ui.caruser.CarUserActivity

class CarUserActivityStore(private val owner: CarUserActivity, private val switchId: Int) : Function0<Any?> {
    override fun invoke(): Any {
        return when (switchId) {
            0, 3 -> owner.defaultViewModelProviderFactory
            1, 4 -> owner.viewModelStore
            else -> owner.defaultViewModelCreationExtras
        }
    }

}
