package app.charge

import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivity
import app.di.RepositoryProvider
import app.rx.SchedulersExtKt
import app.scope.ViewModelScopes

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
/* Deferred actions of QueryChargeActivity. [kind] selects the action:
     0 - returns the text of string resource 2131888060
     1 - cancels the charge settings of the selected car */
class QueryChargeLoader(
    private val activity: QueryChargeActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val b = activity
        return when (kind) {
            0 -> b.getString(2131888060)
            else -> {
                val m = b.viewModel()
                val carIds = b.viewModel().carId
                // Loading is shown before the request starts. Both callbacks (kind 2 on success,
                // kind 3 on error) hide it again.
                m.showLoading(true)
                val repository = RepositoryProvider.repository()
                // The service takes the car ids as a bracketed list
                val observable = repository.service.cancelCharge("[$carIds]")
                val scheduled = SchedulersExtKt.applySchedulers(observable, observable)
                val scopeHolder = ViewModelScopes.of(m)
                scheduled.to(AutoDispose.autoDisposable(scopeHolder.scope as CompletableSource)).subscribe(
                    QueryChargeCallback(m, 2),
                    QueryChargeCallback(m, 3)
                )
                // Unit is returned so this action still matches Function0<Any>.
                Unit
            }
        }
    }
}
