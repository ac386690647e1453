package app.care

import android.content.Intent

/**
 * The intents of the services the home screens keep in the foreground: kind 1 the alarm service
 * (alarm push on), any other kind the location service. The settings screens start the same
 * services, so they are named here.
 */
internal class BasePermissionInitializer(private val activity: BasePermissionActivity<*>, private val kind: Int) : () -> Intent {
    override fun invoke(): Intent = Intent().setClassName(
        activity,
        if (kind == 1) "com.qc31.gd_gps.ui.main.menu.set.AlarmService" else "com.qc31.gd_gps.ui.main.menu.set.LocationService"
    )
}
