package app.charge

import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivity
import kotlin.jvm.functions.Function0

/* Supplies the default view-model factory, the view-model store or the default
   creation extras of [activity], chosen by [kind]. */
class QueryChargeViewModelSource(
    private val activity: QueryChargeActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Any kind other than 0 or 1 gets the creation extras, so an unknown kind never fails.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
