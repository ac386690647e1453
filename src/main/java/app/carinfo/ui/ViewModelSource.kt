/*
 * Returns one view model piece of the activity, chosen by kind: 0 gives the provider factory, 1
 * the store, and any other value the creation extras.
 */
package app.carinfo.ui

import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivityOld

internal class ViewModelSource(
    private val activity: OnlyCarInfoActivityOld,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
