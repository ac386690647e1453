package app.tmn.ui

import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnCarActivity

class TmnCarViewModelProvider(
    private val activity: TmnCarActivity,
    private val caseIndex: Int
) : Function0<Any> {
    /**
     * Same selection as the other provider: 0 gives the factory, 1 the store, and any other index
     * the creation extras.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
