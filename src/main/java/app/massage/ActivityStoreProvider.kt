/*
 * Returns one of the activity's view-model objects, chosen by kind: 0 gives the factory, 1 the
 * store, and any other value the default creation extras.
 */
package app.massage

import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity

class ActivityStoreProvider(private val activity: MassageInfoActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
