/*
 * Returns, by kind, the activity's default ViewModel factory (0), its ViewModelStore (1), or its
 * default creation extras for any other kind.
 */
package app.addcar

import com.qc31.gd_gps.ui.main.other.newaddcar.ModifyCarActivity
import kotlin.jvm.internal.Lambda

class ModifyCarViewModelSource(val activity: ModifyCarActivity, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when(kind) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
