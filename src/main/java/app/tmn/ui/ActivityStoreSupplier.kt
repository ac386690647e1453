/*
 * Returns one of the activity's view-model parts by kind: 0 gives its default factory, 1 its
 * store, and any other value its creation extras.
 */
package app.tmn.ui

import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnManagerActivity

class ActivityStoreSupplier(val activity: TmnManagerActivity, val kind: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
