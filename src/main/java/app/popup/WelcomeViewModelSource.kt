/*
 * Returns one of the activity's view-model supports by role: 0 the provider factory, 1 the store,
 * otherwise the default creation extras.
 */
package app.popup

import com.qc31.amap.ui.WelcomeActivity

class WelcomeViewModelSource(
    val activity: WelcomeActivity,
    private val role: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (role) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
