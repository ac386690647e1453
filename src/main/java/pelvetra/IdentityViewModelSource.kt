/*
 * Supplies one of IdentityActivity's view-model inputs on demand: type 0 gives the provider
 * factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package pelvetra

import com.qc31.gd_gps.ui.main.report.identity.IdentityActivity

class IdentityViewModelSource(
    val activity: IdentityActivity,
    val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
