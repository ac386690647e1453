/*
 * Runnable that does one of two jobs for BasePermissionActivity depending on mode. Mode 0 starts
 * tracking once when the service is not yet running, the first-run flag is set and, except for
 * "car" logins, the map has loaded. Any other mode queries running cars, with the subscription
 * scoped to the activity's scopeProvider.
 */
package app.care

import app.api.ApiConfig
import app.config.AppSettings
import app.ui.report.DroppedErrorConsumer
import com.bumptech.glide.AppSession

import autodispose2.Scopes
import autodispose2.AutoDispose
internal class ServiceStartTask(private val activity: BasePermissionActivity<*>, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // When AppSession.loginType is "car", the map-loaded flag is not required.
                val isMapReady = if (AppSession.loginType == "car") {
                    // For example, with loginType "car", serviceRunning false and isFirstRun true,
                    // tracking starts even though isMapLoaded is false; any other login type also
                    // needs isMapLoaded.
                    !activity.serviceRunning && AppSettings.isFirstRun
                } else {
                    !activity.serviceRunning && AppSettings.isFirstRun && AppSettings.isMapLoaded
                }

                if (isMapReady) {
                    // The flag is set before startTracking, so any later run of this task does
                    // nothing.
                    activity.serviceRunning = true
                    activity.startTracking()
                }
            }
            else -> {
                // The subscription ends with the activity's scopeProvider, not with a view model.
                val runCars = ApiConfig.instance.queryRunCars()
                // Running cars go to CareModeResultConsumer, and failures go to DroppedErrorConsumer
                // with code 16.
                runCars
                    .to(AutoDispose.autoDisposable(Scopes.completableOf(activity.scopeProvider)))
                    .subscribe(CareModeResultConsumer.listHandler, DroppedErrorConsumer())
            }
        }
    }
}
