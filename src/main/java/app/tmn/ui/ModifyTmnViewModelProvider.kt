/*
 * Returns, by caseIndex, the activity's default ViewModel factory (0), its ViewModelStore (1) or
 * its default creation extras (any other value).
 */
package app.tmn.ui

import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity

class ModifyTmnViewModelProvider(
    private val activity: ModifyTmnActivity,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
