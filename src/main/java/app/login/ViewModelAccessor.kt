/*
 * Returns one of the activity's view-model parts on demand: the provider factory for kind 0, the
 * store for kind 1, and the creation extras for any other kind.
 */
package app.login

import com.qc31.gd_gps.ui.login.PlatFromActivity

import kotlin.jvm.internal.Lambda
class ViewModelAccessor(
    private val activity: PlatFromActivity,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
