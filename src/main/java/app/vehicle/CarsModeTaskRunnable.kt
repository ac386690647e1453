/*
 * Runs deferred work for CarsModeActivity, with each instance fixed to one taskAction. The tasks
 * request location permission, query the running cars, the latest app version or a count, or show
 * and dismiss popups. Each network branch takes an Observable from the API service, binds it to a
 * lifetime scope through AppUtils.wrapProvider and ScopedObservable, and subscribes a success
 * consumer and an error handler.
 */
package app.vehicle

import app.zalleno.map.ListConsumer
import app.zalleno.map.TrackCallback
import app.di.ViewUtils
import app.util2.AppUtils
import app.rx.ScopedObservable
import com.qc31.amap.ui.mode.CarsModeActivity
import io.reactivex.rxjava3.core.Observable

// One runnable class serves several deferred tasks of CarsModeActivity; taskAction selects the task.
class CarsModeTaskRunnable(
    val activity: CarsModeActivity,
    val taskAction: Int
) : Runnable {
    /**
     * Dispatches on taskAction. 6 opens the more popup; any other value above 3 dismisses the
     * notice popup.
     */
    override fun run() {
        when (this.taskAction) {
            0 -> activity.requestLocationPermission()
            1 -> {
                val viewModel = activity.carsViewModel
                // The running-cars query is bound to the view model's scope, while the other
                // queries use the activity's scopeProvider; errors go to TrackCallback with code
                // 3.
                val source = ViewUtils.getApiService().queryRunCars() as Observable<Any>
                val converter = AppUtils.wrapProvider(viewModel)
                val onNext = ListConsumer
                val onError = TrackCallback(viewModel, 3)
                ScopedObservable(source, converter.target, 5).subscribe(onNext, onError)
            }
            2 -> {
                // The notice dialog is dismissed before the version check starts. The URL drops a
                // trailing /gps-web from the base server URL, so a base ending in /gps-web becomes
                // the bare host followed by /api/app/version/getLatest?type=1.
                activity.notifyDialogLazy.value.dismiss()
                val source = ViewUtils.getApiService()
                    .checkUpdate(StringBuilder(app.core.ServerUrls.baseServerUrl.removeSuffix("/gps-web") + "/api/app/version/getLatest?type=").append(1).toString())
                val scopeProvider = activity.scopeProvider
                val converter = AppUtils.wrapProvider(scopeProvider)
                val onNext = UpdateCheckConsumer(activity)
                val onError = ErrorResultValidator.throwableCheckA
                ScopedObservable(source, converter.target, 5).subscribe(onNext, onError)
            }
            3 -> {
                val source = ViewUtils.getApiService().queryCount() as Observable<Any>
                val scopeProvider = activity.scopeProvider
                val converter = AppUtils.wrapProvider(scopeProvider)
                val onNext = CarsModeEventConsumer(activity, 0)
                val onError = ErrorResultValidator.throwableCheckB
                ScopedObservable(source, converter.target, 5).subscribe(onNext, onError)
            }
            6 -> {
                // Opened from the more button once the map shows, unless the screen is closing.
                if (!activity.isFinishing) activity.mapMorePopup.showAsDropDown(activity.binding.moreButton)
            }
            else -> activity.noticePopup.dismiss()
        }
    }
}
