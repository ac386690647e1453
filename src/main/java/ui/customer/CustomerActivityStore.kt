/*
 * Returns the activity's default view-model factory for switchId 0, its view-model store for 1 and
 * its default creation extras otherwise.
 */
package ui.customer

import com.qc31.gd_gps.ui.main.menu.customer.CustomerActivity

class CustomerActivityStore(private val owner: CustomerActivity, private val switchId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (switchId) {
            0 -> owner.defaultViewModelProviderFactory
            1 -> owner.viewModelStore
            else -> owner.defaultViewModelCreationExtras
        }
    }
}
