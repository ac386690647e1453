/*
 * A no-argument function that returns one view-model part of an AccStatsActivity, chosen by index:
 * 0 gives the default factory, 1 the store, and any other value the creation extras.
 */
package app.ui.listener

import com.qc31.gd_gps.ui.main.report.acc.AccStatsActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(val activity: AccStatsActivity, val index: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
