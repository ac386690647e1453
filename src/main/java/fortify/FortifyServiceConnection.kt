/*
 * Stores the bound FortifyService on the activity and starts tracking with the activity's current
 * interval and carId as soon as the binder arrives.
 */
package fortify

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.qc31.amap.fortify.FortifyActivity
import com.qc31.amap.fortify.FortifyService

class FortifyServiceConnection(val activity: FortifyActivity) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        // The binder must be a FortifyBinder, or the cast throws.
        activity.service = (binder as FortifyService.FortifyBinder).service
        if (activity.service != null) {
            activity.service!!.startTracking(activity.interval, activity.carId)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Clearing service makes the next start in FortifyActions bind again instead of calling
        // the lost instance.
        activity.service = null
    }
}
