package app.handlers

import com.qc31.gd_gps.ui.main.home.host.SetHostActivity

// Supplies the activity's view-model factory, store or creation extras, picked by `kind`.
class ActivityViewModelProvider(
    private val activity: SetHostActivity,
    private val kind: Int,
) : Function0<Any> {

    /**
     * Kind 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
