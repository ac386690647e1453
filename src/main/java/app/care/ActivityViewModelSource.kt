/*
 * Returns, by kind, the activity's default view-model factory (0), its view-model store (1), or
 * its default creation extras (any other).
 */
package app.care

import com.qc31.gd_gps.ui.main.home.home.MainActivity

class ActivityViewModelSource(@JvmField val activity: MainActivity, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
