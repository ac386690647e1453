package app.charge

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivity
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.scope.ScopeUtils

import com.qc31.gd_gps.entity.HBaseBean
import autodispose2.AutoDispose
/* Deferred actions of QueryChargeActivity. [kind] selects the action:
     0 - returns the text of string resource R.string.query_charge_title
     1 - cancels the charge settings of the selected car */
class QueryChargeLoader(
    private val activity: QueryChargeActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.getString(R.string.query_charge_title)
            else -> {
                val m = activity.viewModel()
                val carIds = activity.viewModel().carIdText
                // Loading is shown before the request starts. Both callbacks (kind 2 on success,
                // kind 3 on error) hide it again.
                m.setLoading(true)
                                // The service takes the car ids as a bracketed list
                val observable = ApiConfig.instance.api.clearCharges("[$carIds]")
                val scheduled = ApiSchedulers.ioToMain(observable, observable)
                val scopeHolder = ScopeUtils.scopeOf(m)
                scheduled.to(AutoDispose.autoDisposable<HBaseBean>(scopeHolder.scope)).subscribe(
                    QueryChargeCallback(m, 2),
                    QueryChargeCallback(m, 3)
                )
                // Unit is returned so this action still matches Function0<Any>.
                Unit
            }
        }
    }
}
