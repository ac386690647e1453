/*
 * Requests a car's shared brief from the API for a duration, passes success to ActionConsumer and
 * errors to the view model's error handler, and ties the subscription to this view model's scope.
 * The instance method forwards to the companion function.
 */
package app.util2

import app.api.ApiConfig
import app.api.ApiSchedulers
import app.gps.detail.ActionConsumer
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.HBaseBean

import autodispose2.Scopes
import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
class CarReportUploader : ToastViewModel() {

    companion object {
        @JvmStatic
        fun uploadCarReport(
            vm: CarReportUploader,
            carName: String,
            carId: String,
            duration: String
        ) {
            vm.apply {

                val actionSource: Observable<HBaseBean> =
                    ApiConfig.getApi().api.shareWxBrief(carId, "1", duration)

                // Scopes.completableOf(this) ends the subscription when the view model's scope
                // ends, so a response that arrives later is not delivered.
                ApiSchedulers.applySchedulers(actionSource, actionSource).to(AutoDispose.autoDisposable(Scopes.completableOf(this))).subscribe(
                    ActionConsumer(6, "", carName),
                    getErrorHandler()
                )
            }
        }
    }

    fun uploadCarReport(carName: String, carId: String, duration: String) =
        uploadCarReport(this, carName, carId, duration)
}
