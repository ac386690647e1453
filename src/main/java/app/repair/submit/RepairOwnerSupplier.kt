/*
 * Returns one of the activity's view-model owner parts by type code: 0 gives the default factory,
 * 1 the view-model store and any other code the default creation extras.
 */
package app.repair.submit

import com.qc31.gd_gps.ui.main.other.repair.SubmitRepairActivity
import kotlin.jvm.internal.Lambda

/** getDefaultViewModelCreationExtras / getViewModelStore / getDefaultViewModelProviderFactory */
internal class RepairOwnerSupplier(private val activity: SubmitRepairActivity, private val type: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
