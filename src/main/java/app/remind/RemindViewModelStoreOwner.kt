package app.remind

import com.qc31.gd_gps.ui.main.report.remind.RemindActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model factory, store or creation extras, depending on kind.
class RemindViewModelStoreOwner(activity: RemindActivity, kind: Int) : Lambda<Any>(0), () -> Any {
    @JvmField
    val kind: Int = kind

    @JvmField
    val activity: RemindActivity = activity

    /**
     * Kind 0 gives the factory and kind 1 the store; any other value returns the creation extras
     * rather than failing.
     */
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> this.activity.defaultViewModelProviderFactory
            1 -> this.activity.viewModelStore
            else -> this.activity.defaultViewModelCreationExtras
        }
    }
}
