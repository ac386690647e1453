/*
 * For SignDriverActivity, kind 0 yields the default ViewModel factory, 1 the ViewModelStore, and
 * any other kind the default creation extras.
 */
package app.ui.factory

import com.qc31.gd_gps.ui.main.report.signdriver.SignDriverActivity

class SignDriverActivityViewModelProvider(
    val activity: SignDriverActivity,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
