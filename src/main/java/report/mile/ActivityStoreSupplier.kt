/*
 * A no-argument function that returns one of the activity's view-model objects: kind 0 gives the
 * default factory, 1 gives the store, and any other value gives the default creation extras.
 */
package report.mile

import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import kotlin.jvm.internal.Lambda

class ActivityStoreSupplier(val activity: MileActivity, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
